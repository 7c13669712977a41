/*
 * Builds the Compose UI for the venue screen. `initialVenueModel` seeds the presentation model
 * from navigation args and saved state, and `Screen` turns the resulting props into a loading,
 * error or content screen. `ContentScreen` wraps every props callback in a stable lambda and
 * formats event rows from the events and their prices. It also turns the scroll position into a
 * collapse fraction that drives the overlay info row, the toolbar and the divider. The map and
 * info-row heights are measured during layout and fed back into the spacer height and the overlay
 * offset, so the overlay geometry is only correct after the first layout pass.
 */
package com.galrotro.android.venue.view.fragment

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.android.utilities.datetime.isSameDay
import com.galrotro.android.venue.presentation.Props
import com.galrotro.presentation.Async
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.VenuePresentation
import com.galrotro.android.venue.presentation.VenueProvidedEffects
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.venue.config.VenueConfig
import androidx.compose.foundation.ScrollState
import com.galrotro.oolong.compose.presentationProps
import java.util.Calendar

/**
 * The first model of the venue screen. A venue object passed in the args shows at once as Success;
 * other args start as Loading on events page 1 with the first page loading. A null saved state
 * means no tracked event ids and not tracking.
 */
internal fun initialVenueModel(args: VenueNavDestination.VenueArgs, state: VenueSavedState?): Model {
    // The safe cast yields null for any args that are not `ByVenueObject`, and that null is what
    // selects `Async.Loading` below.
    val venue = (args as? VenueNavDestination.VenueArgs.ByVenueObject)?.venue
    val async = if (venue != null) Async.Success(venue) else Async.Loading
    // The arguments are positional, so their order must match `Model`'s constructor exactly;
    // swapping two of the Boolean flags would still compile but would change the starting state.
    return Model(
        args,
        async,
        emptyList(),
        1,
        false,
        true,
        false,
        false,
        emptyList(),
        state?.trackedEventIds ?: emptySet(),
        emptyList(),
        state?.isTracking ?: false,
        null,
    )
}

/**
 * Groups the screen's composables; only `Screen` is public, and the loading, error and content
 * variants are internal.
 */
object VenueComposables {
    @Composable
    fun Screen(
        args: VenueNavDestination.VenueArgs
    ) {
        // Nothing is drawn until the presentation emits props, because a null value returns early.
        // The saved state is cast to `VenueSavedState?`, so any other saved type would throw here.
        // `mapProps` passes the props through unchanged.
        val props = presentationProps<VenuePresentation, Props, VenueProvidedEffects>(
            initialInput = { savedState -> initialVenueModel(args, savedState as VenueSavedState?) },
            mapProps = { it },
            effects = null,
        ).value ?: return

        // The scaffold sets light system bars over the primary background; each `Props` subtype
        // chooses one of the three screens below.
        DesignSystemScaffold(
            barColor = DesignSystemTheme.colors.backgroundPrimary,
            style = SystemBarsStyle.LIGHT,
            content = {
                when (props) {
                    is Props.Content -> {
                        ContentScreen(content = props)
                    }

                    is Props.Error -> {
                        ErrorScreen(props)
                    }

                    is Props.Loading -> {
                        // The loading screen takes only the back callback, since back is the only
                        // action available while nothing has loaded.
                        LoadingScreen(onBack = props.onGoBack)
                    }
                }
            }
        )
    }

    @Composable
    internal fun LoadingScreen(
        onBack: () -> Unit,
    ) {
        // Status-bar insets are applied before the app bar so the bar sits below the status bar
        // rather than under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack { onBack() },
                title = null,
            )

            DesignSystemDivider()

            // Inside the column, `fillMaxSize` takes the height left below the app bar and
            // divider, so the spinner is centred in that remaining area rather than in the whole
            // screen.
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DesignSystemCircularProgressIndicator()
            }
        }
    }

    @Composable
    internal fun ErrorScreen(
        props: Props.Error,
    ) {
        // Same frame as the loading screen, but a static error message replaces the spinner; no
        // retry is offered here, only back.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .windowInsetsPadding(WindowInsets.statusBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack { props.onGoBack() },
                title = null,
            )

            DesignSystemDivider()

            DesignSystemSpacer(Spacing.Vertical.Large)

            // The 20dp horizontal inset matches the padding used by the empty-state message in the
            // content screen.
            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.venue_load_error),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Primary
            )
        }
    }

    @Composable
    internal fun ContentScreen(
        content: Props.Content,
    ) {
        // Props values are read into locals once per recomposition; the event rows below are keyed
        // on `events` and `eventDisplayPrices`.
        val eventDisplayPrices = content.eventDisplayPrices
        val venue = content.venue
        val venueConfigs = content.venueConfigs
        val events = content.events
        val name = venue.name
        val scrollState = rememberScrollState()

        // Stable callbacks that always forward to the latest props
        val currentOnLoadMoreEvents by rememberUpdatedState(content.onLoadMoreEvents)
        // The unkeyed `remember` keeps one lambda instance for the whole lifetime of the screen,
        // so children receiving it can skip recomposition and long-running effects never need
        // restarting, while `rememberUpdatedState` makes each call reach the newest props
        // callback.
        val onLoadMoreEvents = remember { { currentOnLoadMoreEvents() } }
        val currentOnEventClicked by rememberUpdatedState(content.onEventClicked)
        val onEventClicked = remember { { event: Event -> currentOnEventClicked(event) } }
        val currentOnRetryEvents by rememberUpdatedState(content.onRetryEvents)
        val onRetryEvents = remember { { currentOnRetryEvents() } }
        val currentOnSeatingChartClicked by rememberUpdatedState(content.onSeatingChartClicked)
        val onSeatingChartClicked = remember { { config: VenueConfig -> currentOnSeatingChartClicked(config) } }
        val currentOnGetDirectionsClicked by rememberUpdatedState(content.onGetDirectionsClicked)
        val onGetDirectionsClicked = remember { { currentOnGetDirectionsClicked() } }
        val currentOnShowStreetViewClicked by rememberUpdatedState(content.onShowStreetViewClicked)
        val onShowStreetViewClicked = remember { { currentOnShowStreetViewClicked() } }
        val currentOnGoBack by rememberUpdatedState(content.onGoBack)
        val onGoBack = remember { { currentOnGoBack() } }
        val currentOnTrackClicked by rememberUpdatedState(content.onTrackClicked)
        val onTrackClicked = remember { { currentOnTrackClicked() } }
        val currentOnPopularEventTrackClicked by rememberUpdatedState(content.onPopularEventTrackClicked)
        val onPopularEventTrackClicked = remember { { event: Event -> currentOnPopularEventTrackClicked(event) } }

        // The toast state lives across recompositions and is rendered by the `DesignSystemToast`
        // overlaid at the bottom of the box.
        val toastState = rememberDesignSystemToastState()
        val context = LocalContext.current
        val resources = LocalResources.current
        // The effect runs on first composition and again whenever `trackingErrorName` changes; the
        // same name emitted twice in a row does not rerun it.
        LaunchedEffect(content.trackingErrorName) {
            showVenueTrackingError(content, resources, toastState)
        }
        // Both heights stay 0 until their composables have been laid out once, and the code below
        // treats 0 as "not measured yet".
        var mapHeight by remember { mutableIntStateOf(0) }
        var infoRowHeight by remember { mutableIntStateOf(0) }
        val collapseFraction by remember {
            derivedStateOf {
                // The map height is the scroll distance over which the header collapses. For a
                // 600px map, a scroll of 150 gives 0.25 and a scroll of 900 is clamped to 1. The
                // zero guard avoids a division by 0 before the map is measured.
                if (mapHeight == 0) 0f else (scrollState.value.toFloat() / mapHeight).coerceIn(0f, 1f)
            }
        }
        // Passing a provider defers reading `collapseFraction` to whoever invokes it, so
        // `ContentScreen` itself does not read the fraction during composition.
        val collapseFractionProvider = remember { { collapseFraction } }
        val density = LocalDensity.current

        // The rows are rebuilt only when events or prices change. "Today" and "tomorrow" are
        // therefore fixed at the moment of that rebuild, not at the moment each row is drawn.
        val allEventRows = remember(events, eventDisplayPrices) {
            // One formatter is created per rebuild and shared by every row's price.
            val formatter = CurrencyFormatting.newNoDecimalCurrencyFormatter()
            val todayCal = Calendar.getInstance()
            // Adding to `DAY_OF_YEAR` rolls over month and year boundaries, so the last day of a
            // year gives the first day of the next.
            val tomorrowCal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }

            events.map { event ->
                val dateTime = event.dateTimeLocal
                // An event without a local date time gets an empty date label and a null full
                // label.
                val dateLabel = if (dateTime != null) {
                    val eventCal = Calendar.getInstance().also { it.time = dateTime }
                    when {
                        // The order of the branches matters, because the "tonight" test must run
                        // before the plain "today" test. An event today at 19:00 or later is
                        // labelled tonight, while one at 18:59 falls through to today.
                        eventCal.isSameDay(todayCal) && eventCal.get(Calendar.HOUR_OF_DAY) >= 19 ->
                            context.getString(R.string.venue_date_tonight)

                        eventCal.isSameDay(todayCal) ->
                            context.getString(R.string.venue_date_today)

                        eventCal.isSameDay(tomorrowCal) ->
                            context.getString(R.string.venue_date_tomorrow)

                        else -> DateUtils.formatDateTime(
                            context,
                            dateTime.time,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL
                        )
                    }
                } else ""

                val fullDateLabel = dateTime?.let { date ->
                    val dateMs = date.time
                    // The division truncates toward zero, so 363.9 days gives 363 and past events
                    // give zero or a negative number. Everything under 364 days shows only weekday
                    // and time. An event 400 days away takes the else branch and shows the date
                    // with the year.
                    val daysAway = ((dateMs - System.currentTimeMillis()) / (24 * 60 * 60 * 1000L)).toInt()
                    if (daysAway < 364) {
                        DateUtils.formatDateTime(
                            context, dateMs,
                            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
                        )
                    } else {
                        val dayMonth = DateUtils.formatDateTime(
                            context, dateMs,
                            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_ALL
                        )
                        // The year comes from the event instant in the default time zone and is
                        // appended after a comma, because the preceding format omits the year.
                        val year = Calendar.getInstance().apply { timeInMillis = dateMs }
                            .get(Calendar.YEAR)
                        "$dayMonth, $year"
                    }
                }

                // Both the name and the location are read from the event's own `venue`, which can
                // be null.
                val perfName = event.venue?.name
                val displayLocation = event.venue?.displayLocation
                // The short title is used when present, otherwise the full title. When the event's
                // venue has a name, " at " plus that name is appended.
                val titleWithPerformer = if (perfName != null) "${(event.shortTitle ?: event.title)} at $perfName" else (event.shortTitle ?: event.title)

                // `priceText` is null when the event id has no price entry. The location joins
                // name and location with " - " only when both exist; otherwise it is
                // `displayLocation` alone, which may itself be null.
                AllEventRowData(
                    eventId = event.id,
                    dateLabel = dateLabel,
                    dayTime = fullDateLabel,
                    titleText = titleWithPerformer,
                    priceText = eventDisplayPrices[event.id]?.let { formatter(it) },
                    locationText = if (perfName != null && displayLocation != null)
                        "$perfName - $displayLocation"
                    else displayLocation,
                )
            }
        }

        // Infinite scroll -- detect near bottom
        LaunchedEffect(scrollState) {
            // The scroll state is remembered, so this key never changes and the observer runs for
            // the life of the screen. That is why it receives the stable `onLoadMoreEvents` rather
            // than the props callback.
            observeScrollToLoadMore(scrollState, onLoadMoreEvents)
        }

        // Keyed on the loading flag, so the effect restarts both when a page load starts and when
        // it ends.
        LaunchedEffect(content.isLoadingMoreEvents) {
            autoScrollOnLoadMore(content, density, scrollState)
        }

        // The scrolling column is drawn first, and the info row, toolbar and toast are drawn on
        // top of it in that order.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MapImage(
                    modifier = Modifier.onGloballyPositioned {
                        // Every new map height updates `collapseFraction` and the info-row offset,
                        // because both read `mapHeight`.
                        mapHeight = it.size.height
                    },
                    venue = venue
                )

                // Spacer to push collapsible content below the VenueInfoRow overlay area
                Spacer(
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The spacer reports the info row's measured height as its own, reserving
                        // room under the overlay so the rails below are not hidden. It has zero
                        // height until the info row has been measured.
                        layout(placeable.width, infoRowHeight) {
                            placeable.place(0, 0)
                        }
                    }
                )

                // The divider receives the provider, so it reads the fraction itself instead of
                // forcing this screen to recompose.
                CollapsibleDivider(collapseFractionProvider)

                // Popular Events Rail
                PopularEventsSection(
                    events = content.popularEvents,
                    trackedIds = content.trackedEventIds,
                    counts = eventDisplayPrices,
                    onEventClick = onEventClicked,
                    onHeartClick = onPopularEventTrackClicked
                )

                // Seating Charts Rail
                SeatingChartsSection(venueConfigs, onSeatingChartClicked)

                // All Events List
                AllEventsSection(
                    eventRows = allEventRows,
                    events = content.events,
                    onEventClick = onEventClicked,
                    isLoading = content.isLoadingMoreEvents,
                    hasError = content.eventsLoadError,
                    onRetry = onRetryEvents
                )

                // Empty State
                if (!content.isLoadingEvents && content.popularEvents.isEmpty() && venueConfigs.isEmpty() && events.isEmpty() && !content.eventsLoadError) {
                    // The empty message needs no load in progress, no load error, and all of
                    // popular events, seating configs and events to be empty. It therefore neither
                    // flashes during the first load nor hides the retry path on error.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        DesignSystemText(
                            text = stringResource(R.string.venue_no_events_found),
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Secondary
                        )
                    }
                }

                // A standard gap keeps the last section clear of the bottom inset spacer that
                // follows.
                DesignSystemSpacer(Spacing.Vertical.Standard)

                // Bottom navigation bar padding
                Spacer(
                    modifier = Modifier.windowInsetsBottomHeight(
                        WindowInsets.navigationBars
                    )
                )
            } // end scrolling Column

            // Fixed overlay: VenueInfoRow
            VenueInfoRow(
                modifier = Modifier
                    .onGloballyPositioned {
                        // This height feeds the spacer in the scrolling column so that the content
                        // under the overlay lines up with it.
                        infoRowHeight = it.size.height
                    }
                    .offset {
                        // The lambda form of `offset` is read during placement, so scrolling moves
                        // the row without recomposition. With a 600px map, a scroll of 200 gives
                        // an offset of 400, and a scroll of 700 would give -100, which is clamped
                        // to 0 so the row pins at the top.
                        IntOffset(
                            0,
                            infoRowOffset(scrollState, mapHeight)
                        )
                    },
                title = name,
                subtitle = venue.displayLocation,
                progress = collapseFractionProvider,
                onMenuItem1Click = onGetDirectionsClicked,
                onMenuItem2Click = onShowStreetViewClicked
            )

            // Fixed overlay: CollapsingVenueToolbar
            CollapsingVenueToolbar(
                progress = collapseFractionProvider,
                onBackClick = onGoBack,
                onHeartClick = onTrackClicked,
                isTracked = content.isTracking
            )

            // The toast is aligned bottom-centre and padded by the navigation bar insets and
            // layout margins, so it stays above the system navigation.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .paddingLayoutMargins()
            )
        }
    }
}

/**
 * Vertical offset of the venue info row: it starts right below the map and moves up with the
 * scroll until it reaches the top, where it stays pinned.
 */
internal fun infoRowOffset(scrollState: ScrollState, mapHeight: Int): Int =
    (mapHeight - scrollState.value).coerceAtLeast(0)
