/*
 * Renders the performer agenda in four states: a loading placeholder, an empty state, a failure
 * state, and a tabbed pager of event lists. AgendaTabs turns an Agenda into tabs and pairs a
 * TabRow with a HorizontalPager. Swiping the pager is disabled, so the tabs are how pages change.
 * Each page draws an AgendaEventsList, which reports the measured size of its sticky headers back
 * through a callback. AgendaTabs keeps that size in per-page state and uses it to size and place
 * the filter pills container. The list also asks for the next page once its trailing loading row
 * is composed.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.performer.presentation.AgendaViewTab
import com.galrotro.performer.presentation.props.AgendaEventsProps
import com.galrotro.performer.presentation.props.AgendaGroup
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps.Agenda
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * Skeleton for the loading state: a month row placeholder followed by a fixed six event-row
 * placeholders, full width and top-start aligned. The date only reaches the month row.
 */
@Composable
internal fun AgendaEventsLoading(date: Date) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AgendaMonthRowLoading(date)

        repeat(6) {
            AgendaRowEventLoading()
        }
    }
}

@Composable
internal fun AgendaEventsNoEventsAvailable(
    body: String,
    eventsHierarchyAction: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The large spacer keeps the empty message clear of the content above. Zero PaddingValues
        // are then passed on to NoEventsAvailable.
        DesignSystemSpacer(Spacing.Vertical.Large)

        NoEventsAvailable(
            body,
            eventsHierarchyAction,
            PaddingValues(),
        )
    }
}

/**
 * Failure state that always uses the generic failure body string and forwards onRetry unchanged.
 */
@Composable
internal fun AgendaEventsFailed(onRetry: () -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DesignSystemSpacer(Spacing.Vertical.Large)

        EventsPageFailure(
            stringResource(R.string.performer_failure_body_all),
            onRetry,
        )
    }
}

@Composable
internal fun AgendaTabs(
    agenda: Agenda,
    connection: NestedScrollConnection,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // Only EventsAvailable produces tabs, and its main events tab is always first, even when those
    // events are not WithEvents. Parking and premium are added only when they are WithEvents. For
    // example, with events and parking present but premium absent, there are two tabs: events,
    // then parking. Every other agenda state gives an empty list.
    val tabs = when (agenda) {
        is Agenda.EventsAvailable -> buildList {
            add(
                AgendaViewTab(
                    title = if ((agenda.events as? AgendaEventsProps.WithEvents)?.isPostseason == true) {
                        stringResource(R.string.agenda_playoffs)
                    } else {
                        stringResource(R.string.agenda_events)
                    },
                    events = agenda.events
                )
            )
            if (agenda.parkingEvents is AgendaEventsProps.WithEvents) {
                add(
                    AgendaViewTab(
                        title = stringResource(R.string.agenda_parking),
                        events = agenda.parkingEvents
                    )
                )
            }
            if (agenda.premiumEvents is AgendaEventsProps.WithEvents) {
                add(
                    AgendaViewTab(
                        title = stringResource(R.string.agenda_premium),
                        events = agenda.premiumEvents
                    )
                )
            }
        }.toPersistentList()

        is Agenda.Failed,
        Agenda.Loading,
        is Agenda.NoEventsAvailable -> persistentListOf()
    }

    // The page count is read from tabs.size through the lambda, so the pager follows the current
    // tab list.
    val pagerState = rememberPagerState { tabs.size }
    val scope = rememberCoroutineScope()
    // Keyed on tabs.size, this state is rebuilt from the pager page, clamped into range, whenever
    // the tab count changes. For example, on page 2 when premium disappears, the size drops to 2
    // and lastIndex is 1, so the index becomes 1. With no tabs, lastIndex is -1, and coerceAtLeast
    // turns that into 0.
    val selectedTabIndex = remember(tabs.size) {
        mutableIntStateOf(minOf(pagerState.currentPage, tabs.lastIndex).coerceAtLeast(0))
    }

    Column {
        // A single tab shows no tab row, just its page.
        if (tabs.size > 1) {
            TabRow(
                selectedTabIndex = selectedTabIndex.intValue,
                modifier = Modifier.clip(
                    RoundedCornerShape(
                        topStart = DesignSystemTheme.shapes.card.topStart,
                        topEnd = DesignSystemTheme.shapes.card.topEnd,
                        bottomEnd = CornerSize(0.dp),
                        bottomStart = CornerSize(0.dp),
                    )
                ),
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                contentColor = DesignSystemTheme.colors.textPrimary,
            ) {
                // A click updates the selected index at once, then animates the pager in a
                // coroutine, so the indicator moves before the page finishes scrolling.
                tabs.fastForEachIndexed { index, tabModel ->
                    Tab(
                        selected = selectedTabIndex.intValue == index,
                        onClick = {
                            selectedTabIndex.intValue = index
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = {
                            Text(tabModel.title)
                        }
                    )
                }
            }
        }

        // With no tabs the pager has zero pages, so tabs[page] is only read for existing tabs.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            Box(contentAlignment = Alignment.TopStart) {
                // Int.MAX_VALUE means nothing has been measured yet
                val maxCellSize = remember { mutableIntStateOf(Int.MAX_VALUE) }
                // Both values are remembered per page, so each page tracks its own measurements.
                val maxOffsetY = remember { mutableIntStateOf(Int.MAX_VALUE) }

                // The callback copies the reported rect's top and height into the per-page state,
                // which recomposes the pills below.
                AgendaEventsList(
                    props = tabs[page].events,
                    onBoundsChanged = { bounds ->
                        maxOffsetY.intValue = bounds.top
                        maxCellSize.intValue = bounds.height
                    },
                    connection = connection
                )

                // Pills are drawn only for EventsAvailable, over the list inside the same Box.
                if (agenda is Agenda.EventsAvailable) {
                    val offsetY = with(LocalDensity.current) {
                        // Before any measurement the sentinel becomes a 0.dp offset.
                        maxOffsetY.intValue.takeIf { it != Int.MAX_VALUE }?.toDp() ?: 0.dp
                    }
                    val cellSize = with(LocalDensity.current) {
                        // Before any measurement the cell size is Dp.Infinity.
                        maxCellSize.intValue.takeIf { it != Int.MAX_VALUE }?.toDp() ?: Dp.Infinity
                    }
                    PerformerAgendaViewFilterPillsContainer(
                        agenda,
                        onDismissClick,
                        onFilterClick,
                        onSortClick,
                        cellSize,
                        offsetY,
                    )
                }
            }
        }
    }
}

/**
 * The lazy list is attached to the caller's nested scroll connection so outer layouts receive its
 * scroll deltas. Props other than WithEvents produce an empty list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AgendaEventsList(
    props: AgendaEventsProps,
    onBoundsChanged: (IntRect) -> Unit,
    connection: NestedScrollConnection,
) {
    LazyColumn(
        modifier = Modifier.nestedScroll(connection = connection),
    ) {
        if (props is AgendaEventsProps.WithEvents) {
            props.groups.forEach { group ->
                if (group is AgendaGroup.Sticky) {
                    // Each sticky header reports its measured size as a rect anchored at zero
                    // offset, so top is 0 and height is the header height. Several sticky groups
                    // share the callback, and the last to report wins.
                    stickyHeader {
                        AgendaHeaderRow(group.row, { size -> onBoundsChanged(IntRect(IntOffset.Zero, size)) })
                    }
                }

                // Rows that are not NonHeaderRow take a list slot but draw nothing.
                if (group is AgendaGroup.NonSticky) items(group.rows) { row ->
                    (row as? AgendaRowProps.NonHeaderRow)?.let { AgendaNonHeaderRow(it) }
                }
            }

            when (val more = props.more) {
                is Agenda.EventsAvailable.More.Failed -> item {
                    AgendaEventsFailed(onRetry = { more.retry() })
                }

                is Agenda.EventsAvailable.More.HasMore -> item {
                    // The paginate callback is captured again only when props changes, so a new
                    // props instance brings its new callback.
                    val paginate = remember(props) {
                        (props.more as? Agenda.EventsAvailable.More.HasMore)?.paginate
                    }

                    // Reaching the loading row requests the next page
                    SideEffect {
                        // SideEffect runs after each composition of this footer item, so paginate
                        // may fire again if the loading row recomposes before new props arrive.
                        paginate?.invoke()
                    }

                    AgendaRowEventLoading()
                }

                else -> Unit
            }
        }
    }
}
