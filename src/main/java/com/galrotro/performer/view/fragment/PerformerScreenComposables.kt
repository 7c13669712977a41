/*
 * Composes the performer screen from a presentation that is started with initialPerformerModel and
 * run through presentationProps. PerformerScreen owns three MutableState flags for its explainer
 * sheets and shares them two ways: PerformerScreenProvidedEffects receives them to set, and
 * Content reads them to pick which explainer to draw. Content then either hands an agenda that has
 * events to AgendaWithFilters, with its two stacked bottom sheets and a location prompt, or fills
 * a LazyColumn through traditionalEvents or agendaEvents. Paging is driven by a trailing list item
 * whose LaunchedEffect calls back into the props.
 */
package com.galrotro.performer.view.fragment

import android.text.format.DateUtils
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.ExperimentalMaterialApi
import com.galrotro.android.compose.extensions.toColor
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberStandardModalBottomSheetState
import com.galrotro.performer.presentation.props.PerformerFilterProps
import com.galrotro.performer.view.fragment.view.AgendaEventsFailed
import com.galrotro.performer.view.fragment.view.AgendaEventsLoading
import com.galrotro.performer.view.fragment.view.AgendaTabs
import com.galrotro.performer.view.fragment.view.PerformerAgendaOpponentsSheetContent
import com.galrotro.performer.view.fragment.view.PerformerFilterSheetContent
import com.galrotro.performer.view.fragment.view.PerformerLocationPermissionModal
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.button.DesignSystemButton
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.domain.common.constraint.PageViewId.Companion.create
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.domain.view.extensions.decodeToVerboseMessage
import com.galrotro.domain.view.util.UniqueFeatureViewIdentifierFactory
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.performer.presentation.logic.PerformerPresentation.PerformerSeed
import com.galrotro.performer.presentation.props.AgendaEventsProps
import com.galrotro.performer.presentation.props.AgendaGroup
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.galrotro.performer.presentation.props.AllEventsView
import com.galrotro.performer.presentation.props.EventItemProps
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.NearbyEventsView
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.performer.presentation.props.TraditionalEventsProps
import com.galrotro.performer.view.fragment.view.AgendaHeaderRow
import com.galrotro.performer.view.fragment.view.AgendaNonHeaderRow
import com.galrotro.performer.view.fragment.view.AgendaRowEventLoading
import com.galrotro.performer.view.fragment.view.PerformerScreenProvidedEffects
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.PaginatableProps
import com.galrotro.presentation.props.RetriableProps

/**
 * The first model of the performer screen: the performer is loaded from [seed] unless the caller
 * already has it. The agenda variant starts at the flag's default; the presentation reads the
 * assignment when it picks the events layout.
 */
internal fun initialPerformerModel(
    seed: PerformerSeed,
    initialPerformerAsync: Async<Performer, Nothing>,
): PerformerModel = PerformerModel(
    performerSeed = seed,
    performer = initialPerformerAsync,
    eventsHierarchy = PerformerModel.EventsHierarchy.Uninitialized,
    trackingStatus = Async.Uninitialized,
    createAlertState = Async.Uninitialized,
    deviceLocation = null,
    pageViewId = UniqueFeatureViewIdentifierFactory.create(),
    assignedAgendaViewVariant = Experiment.PerformerAgendaView.defaultValue,
)

/**
 * The performer screen: runs [PerformerPresentation] in the surrounding feature scope and draws
 * its props. [onContentVisibilityChanged] reports true while one of the screen's own sheets (buyer
 * guarantee, verified performer, verified by GalroTro) is up, false once it is gone.
 */
@Composable
fun PerformerScreen(
    seed: PerformerSeed,
    initialPerformerAsync: Async<Performer, Nothing>,
    onContentVisibilityChanged: (Boolean) -> Unit,
) {
    // The context is the key for the remembered effects below, so a new context builds a new
    // effects object.
    val context = LocalContext.current
    // These holders are created once and passed both to the effects, which set them, and to
    // Content, which reads them, so both sides see the same values.
    val showBuyerGuaranteeBottomSheet = remember { mutableStateOf(false) }
    val verifiedPerformerExplainerConfig = remember { mutableStateOf<VerifiedPerformerExplainerConfig?>(null) }
    val showVerifiedByGalroTroBottomSheet = remember { mutableStateOf(false) }
    // A rebuilt effects object still gets the same remembered MutableState instances, so an open
    // sheet survives a context change.
    val providedEffects: PerformerProvidedEffects = remember(context) {
        PerformerScreenProvidedEffects(
            showBuyerGuaranteeBottomSheet = showBuyerGuaranteeBottomSheet,
            context = context,
            verifiedPerformerExplainerConfig = verifiedPerformerExplainerConfig,
            showVerifiedByGalroTroBottomSheet = showVerifiedByGalroTroBottomSheet,
        )
    }

    // Any one of the three holders makes this true; for example, a non-null explainer config with
    // both flags false still gives true.
    val isShowingOwnModal = showBuyerGuaranteeBottomSheet.value ||
        verifiedPerformerExplainerConfig.value != null ||
        showVerifiedByGalroTroBottomSheet.value
    // Keyed on the Boolean, so the callback runs on first composition (usually with false) and
    // again only when the value flips, not on every recomposition.
    LaunchedEffect(isShowingOwnModal) { onContentVisibilityChanged(isShowingOwnModal) }

    // Until the presentation emits its first props, the elvis return leaves the whole composable
    // empty, scaffold included; the lambda builds the initial model only when the presentation
    // asks for it.
    val props = presentationProps<PerformerPresentation, AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, PerformerProvidedEffects>(
        initialInput = { initialPerformerModel(seed, initialPerformerAsync) },
        mapProps = { it },
        effects = providedEffects,
    ).value ?: return

    DesignSystemScaffold(
        barColor = DesignSystemTheme.colors.backgroundPrimary,
        style = SystemBarsStyle.LIGHT,
    ) {
        // Status-bar insets are applied here so the app bar inside Content sits below the system
        // bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .windowInsetsPadding(WindowInsets.statusBars),
        ) {
            // A Success whose data is null draws nothing inside the column.
            when (props) {
                AsyncProps.Loading -> Loading()
                is AsyncProps.Failure -> Failure(props.error)
                is AsyncProps.Success -> props.data?.let {
                    Content(
                        screen = it,
                        showBuyerGuaranteeBottomSheet = showBuyerGuaranteeBottomSheet,
                        verifiedPerformerExplainerConfig = verifiedPerformerExplainerConfig,
                        showVerifiedByGalroTroBottomSheet = showVerifiedByGalroTroBottomSheet,
                    )
                }
            }
        }
    }
}

/**
 * Also used as a list item by traditionalEvents while either events section is still loading.
 */
@Composable
private fun Loading() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DesignSystemCircularProgressIndicator()
    }
}

@Composable
private fun Failure(failure: RetriableProps<GalroTroApiFailureProps>?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null failure, or one with null data, the generic string is shown instead of a
        // decoded message.
        val message = failure?.data?.decodeToVerboseMessage(
            timeoutStringRes = R.string.performer_error_timeout,
            genericStringRes = R.string.performer_error_generic,
        ) ?: stringResource(R.string.performer_error_generic)
        DesignSystemText(text = message, style = DesignSystemTypography.Style.Text1)
        // A retry button needs the failure's retry callback, so a null failure shows only the
        // message.
        if (failure != null) {
            DesignSystemButton(text = stringResource(R.string.performer_retry), onClick = failure.retry)
        }
    }
}

@Composable
private fun Content(
    screen: PerformerScreen,
    showBuyerGuaranteeBottomSheet: MutableState<Boolean>,
    verifiedPerformerExplainerConfig: MutableState<VerifiedPerformerExplainerConfig?>,
    showVerifiedByGalroTroBottomSheet: MutableState<Boolean>,
) {
    // Keyed on Unit, onShown runs once each time Content enters composition. It does not run again
    // for new screen props, but it does run again if props leave Success and come back.
    LaunchedEffect(Unit) { screen.onShown() }
    val info = screen.performerInfo
    // Back goes to the header's toolbar actions instead of popping anything here.
    DesignSystemAppBar(
        backSemantic = DesignSystemAppBar.BackSemantic.GoBack { info.header.toolbarActions.navigateBack() },
        title = info.performerName,
    )
    DesignSystemDivider()

    // Only the first true branch draws, so at most one explainer shows: buyer guarantee wins over
    // verified by GalroTro, which wins over verified performer.
    when {
        showBuyerGuaranteeBottomSheet.value -> ExplainerSheet(
            text = stringResource(R.string.performer_buyer_guarantee_explainer),
            onLearnMore = screen.buyerGuaranteeProps.learnMoreClicked,
            onDismiss = screen.buyerGuaranteeProps.dismissed,
        )

        showVerifiedByGalroTroBottomSheet.value -> ExplainerSheet(
            text = stringResource(R.string.performer_verified_by_explainer),
            onLearnMore = null,
            onDismiss = screen.verifiedByGalroTroProps.dismissed,
        )

        // The config value only decides whether this sheet shows; the text is built from the
        // performer's name.
        verifiedPerformerExplainerConfig.value != null -> ExplainerSheet(
            text = stringResource(R.string.performer_verified_performer_explainer, info.performerName),
            onLearnMore = null,
            onDismiss = screen.verifiedPerformerProps.dismissed,
        )
    }

    // Copied into a local val so the type checks below can smart-cast it.
    val eventsHierarchy = screen.eventsHierarchy
    // The return means an agenda with events never reaches the LazyColumn below.
    if (eventsHierarchy is EventsHierarchyProps.Agenda.EventsAvailable) {
        AgendaWithFilters(screen, eventsHierarchy)
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Both branches add items into the same LazyColumn scope.
        when (val hierarchy = eventsHierarchy) {
            is EventsHierarchyProps.Traditional -> traditionalEvents(hierarchy.events)
            is EventsHierarchyProps.Agenda -> agendaEvents(hierarchy)
        }
    }
}

/**
 * The agenda's tabs with their filter pills. The pills open the filter sheet (location and the
 * opponents row, or the World Cup teams) or the opponents sheet above it; choosing Nearby without a
 * known location asks for the location permission first.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AgendaWithFilters(
    screen: PerformerScreen,
    available: EventsHierarchyProps.Agenda.EventsAvailable,
) {
    // Two independent sheet states; the opponents layout wraps the filter layout further down, so
    // the opponents sheet draws above the filter sheet.
    val filterSheetState = rememberStandardModalBottomSheetState()
    val opponentSheetState = rememberStandardModalBottomSheetState()
    // Set by the filter props when the user picks Nearby without a location, and cleared when the
    // permission modal is dismissed.
    val showLocationPrompt = remember { mutableStateOf(false) }
    // Remembered so AgendaTabs gets the same instance on each recomposition; it keeps the
    // interface's default behaviour of consuming no scroll.
    val connection = remember { object : NestedScrollConnection {} }
    val filterOptions = available.filterOptions

    // The filter sheet reports its dismissal however it was hidden (Done, Clear all or a swipe).
    val filtersVisible = filterSheetState.bottomSheetState.isVisible
    // Only a true-to-false change fires onFiltersDismissed; the first composition, with the sheet
    // hidden and the remembered flag false, fires nothing. Example: show sets the flag to true,
    // then hiding calls the callback once and sets the flag back to false.
    val filtersWereVisible = remember { mutableStateOf(false) }
    LaunchedEffect(filtersVisible) {
        if (filtersWereVisible.value && !filtersVisible) screen.onFiltersDismissed()
        filtersWereVisible.value = filtersVisible
    }
    // Reports the filters as shown before the sheet opens; the tabs use this same lambda for both
    // the filter pill and the dismiss pill.
    val onFilterClick = {
        screen.onFiltersShown()
        filterSheetState.show()
    }

    // Falls back to the theme's primary text colour when the performer has no iconic colour.
    val iconicColor = screen.performerInfo.performer.colors?.iconic?.toColor() ?: DesignSystemTheme.colors.textPrimary
    // homeColorArgb masks the signed Int from toArgb to its unsigned 32-bit value; for example,
    // opaque white is -1 as an Int, sign-extends to -1L, and the mask turns it into 4294967295.
    val filterProps = when (filterOptions) {
        is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.Standard -> PerformerFilterProps.Agenda(
            homeColorArgb = iconicColor.toArgb().toLong() and 0xFFFFFFFFL,
            locationOptions = filterOptions.locationOptions,
            selectedLocationOption = filterOptions.filteredLocation,
            onLocationOptionSelected = filterOptions.onLocationSelected,
            onShowLocationPermissionPrompt = { showLocationPrompt.value = true },
            isOpponentFilteringEnabled = filterOptions.isOpponentFilteringEnabled,
            selectedOpponents = filterOptions.filteredOpponents,
            onOpponentClicked = { opponentSheetState.show() },
        )
        is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.WorldCup -> PerformerFilterProps.WorldCup(
            selectedOpponents = filterOptions.filteredOpponents,
            onOpponentClicked = { opponentSheetState.show() },
        )
    }

    // Toggling an opponent removes it if it is already selected and appends it otherwise, so [A]
    // becomes [] after tapping A and [A, B] after tapping B. Clear all passes an empty list, and
    // the title follows the filter option type.
    DesignSystemModalBottomSheetLayout(
        state = opponentSheetState.bottomSheetState,
        sheetContent = {
            PerformerAgendaOpponentsSheetContent(
                props = filterOptions.opponents,
                selectedOpponents = filterOptions.filteredOpponents,
                onOpponentSelected = { opponent ->
                    val selected = filterOptions.filteredOpponents
                    filterOptions.onOpponentsSelected(
                        if (opponent in selected) (selected - opponent).toImmutableList() else (selected + opponent).toImmutableList()
                    )
                },
                onClearAll = { filterOptions.onOpponentsSelected(persistentListOf()) },
                onDone = { opponentSheetState.hide() },
                title = when (filterOptions) {
                    is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.Standard -> stringResource(R.string.filter_title_opponents)
                    is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.WorldCup -> stringResource(R.string.sg_wc_teams)
                },
            )
        },
    ) {
        // When the agenda offers no clear-all callback, the sheet receives null for onClearAll.
        DesignSystemModalBottomSheetLayout(
            state = filterSheetState.bottomSheetState,
            sheetContent = {
                PerformerFilterSheetContent(
                    onClearAll = available.onClearAllFiltersClicked?.let { clearAll ->
                        {
                            // Filters are cleared before the sheet hides, so the dismissal
                            // reported by the visibility effect above comes after the clear.
                            clearAll()
                            filterSheetState.hide()
                        }
                    },
                    onDone = { filterSheetState.hide() },
                    filterProps = filterProps,
                )
            },
        ) {
            // onDismissClick reuses onFilterClick, so it also reports the filters as shown and
            // opens the filter sheet.
            AgendaTabs(
                agenda = available,
                connection = connection,
                onFilterClick = onFilterClick,
                // AgendaTabs hands onSortClick to the pills as their opponent click; there is no sort sheet.
                onSortClick = { opponentSheetState.show() },
                onDismissClick = onFilterClick,
            )
        }
    }

    // Dismissal hides the local prompt first and then tells the presentation; the action callback
    // does nothing.
    PerformerLocationPermissionModal(
        isVisible = showLocationPrompt.value,
        onDismissed = {
            showLocationPrompt.value = false
            screen.locationPermissionPromptProps.onLocationPromptDismissed()
        },
        onLocationGranted = screen.locationPermissionPromptProps.onLocationPermissionGranted,
        onAction = {},
        props = screen.locationPermissionPromptProps,
    )
}

/**
 * One of the screen's explainers, shown above the events until it is dismissed.
 */
@Composable
private fun ExplainerSheet(
    text: String,
    onLearnMore: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    // Of the three callers, only the buyer guarantee explainer passes a learn-more callback, so
    // only it shows that button.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        DesignSystemText(text = text, style = DesignSystemTypography.Style.Text1)
        if (onLearnMore != null) {
            DesignSystemButton(text = stringResource(R.string.performer_learn_more), onClick = onLearnMore)
        }
        // The close button is always present and hands dismissal back to the screen props.
        DesignSystemButton(text = stringResource(R.string.performer_close), onClick = onDismiss)
    }
    DesignSystemDivider()
}

/**
 * The nearby section and the all-events section are added one after the other, and each handles
 * its own state. A failed section adds nothing, and nearby data that is not UpcomingEvents adds
 * nothing either.
 */
private fun LazyListScope.traditionalEvents(props: TraditionalEventsProps) {
    when (props) {
        TraditionalEventsProps.NoEventsAvailable -> item { Message(stringResource(R.string.no_upcoming_events)) }
        TraditionalEventsProps.BothSectionsFailedToLoad -> item { Message(stringResource(R.string.performer_error_generic)) }
        is TraditionalEventsProps.EventsAvailable -> {
            when (val nearby = props.nearbyEvents) {
                AsyncProps.Loading -> item { Loading() }
                is AsyncProps.Failure -> Unit
                is AsyncProps.Success -> (nearby.data as? NearbyEventsView.UpcomingEvents)?.let { view ->
                    item { SectionHeader(stringResource(R.string.performer_nearby_events)) }
                    // Each row passes its own event to onEventClicked.
                    items(view.events.toList()) { EventRow(it.event, it.displayFromPrice) { props.onEventClicked(it.event) } }
                }
            }
            when (val all = props.allEvents) {
                AsyncProps.Loading -> item { Loading() }
                is AsyncProps.Failure -> Unit
                is AsyncProps.Success -> when (val view = all.data) {
                    is AllEventsView.UpcomingEvents -> {
                        item { SectionHeader(stringResource(R.string.performer_all_events)) }
                        // Only the rows loaded so far; paging state comes from the type of
                        // view.events.
                        val events: List<EventItemProps> = view.events.data
                        items(events) { EventRow(it.event, it.displayFromPrice) { props.onEventClicked(it.event) } }
                        // The trailer's effect is keyed on the row count, so a page that grows the
                        // list from 20 to 40 rows asks again when the trailer is composed, while
                        // an unchanged count does not ask twice.
                        if (view.events is PaginatableProps.MorePages) {
                            // Reaching the last row asks for the next page.
                            item { LaunchedEffect(events.size) { props.onScrollingToEndOfAllEvents() } }
                        }
                    }
                    is AllEventsView.NoUpcomingEvents -> item { Message(stringResource(R.string.no_upcoming_events)) }
                    // Null data adds no items for this section.
                    null -> Unit
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.agendaEvents(props: EventsHierarchyProps.Agenda) {
    when (props) {
        // The remembered Date is taken once, when the loading item first composes, so the
        // placeholder's date stays fixed across recompositions.
        EventsHierarchyProps.Agenda.Loading -> item { AgendaEventsLoading(remember { Date() }) }
        is EventsHierarchyProps.Agenda.Failed -> item { AgendaEventsFailed(onRetry = props.retry) }
        is EventsHierarchyProps.Agenda.NoEventsAvailable -> item { Message(stringResource(R.string.no_upcoming_events)) }
        is EventsHierarchyProps.Agenda.EventsAvailable -> {
            // Sticky groups become sticky headers, which is why the function opts into the
            // experimental foundation API, and non-sticky groups become plain rows.
            when (val events = props.events) {
                AgendaEventsProps.NoEvents -> item { Message(stringResource(R.string.no_upcoming_events)) }
                is AgendaEventsProps.WithEvents -> events.groups.forEach { group ->
                    when (group) {
                        is AgendaGroup.Sticky -> stickyHeader { AgendaHeader(group.row) }
                        is AgendaGroup.NonSticky -> items(group.rows) { row -> AgendaRow(row) }
                    }
                }
            }
            // HasMore pages through a trailing item whose effect is keyed on Unit, so paginate
            // runs once each time that item enters composition. Loading shows a placeholder row,
            // Failed shows a retry button, and NoMore adds nothing.
            when (val more = props.more) {
                is EventsHierarchyProps.Agenda.EventsAvailable.More.HasMore -> item { LaunchedEffect(Unit) { more.paginate() } }
                EventsHierarchyProps.Agenda.EventsAvailable.More.Loading -> item { AgendaRowEventLoading() }
                is EventsHierarchyProps.Agenda.EventsAvailable.More.Failed -> item {
                    DesignSystemButton(text = stringResource(R.string.performer_retry), onClick = more.retry)
                }
                EventsHierarchyProps.Agenda.EventsAvailable.More.NoMore -> Unit
            }
        }
    }
}

@Composable
private fun AgendaHeader(row: AgendaRowProps.HeaderRow) {
    // Header size changes are ignored here.
    AgendaHeaderRow(row = row, onSizeChanged = {})
}

@Composable
private fun AgendaRow(row: AgendaRowProps) {
    // Header rows inside a non-sticky group are drawn the same way as sticky headers.
    when (row) {
        is AgendaRowProps.HeaderRow -> AgendaHeader(row)
        is AgendaRowProps.NonHeaderRow -> AgendaNonHeaderRow(row)
    }
}

@Composable
private fun SectionHeader(text: String) {
    // The opaque background keeps rows from showing through behind the header text.
    DesignSystemText(
        modifier = Modifier.fillMaxWidth().background(DesignSystemTheme.colors.backgroundPrimary).padding(16.dp),
        text = text,
        style = DesignSystemTypography.Style.Heading4,
    )
}

@Composable
private fun Message(text: String) {
    DesignSystemText(modifier = Modifier.padding(16.dp), text = text, style = DesignSystemTypography.Style.Text1)
}

@Composable
private fun EventRow(event: Event, displayFromPrice: String?, onClick: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Uses the short title when there is one, otherwise the full title.
        DesignSystemText(text = event.shortTitle ?: event.title, style = DesignSystemTypography.Style.Text1Strong)
        // Events without a UTC time show no date line. DateUtils formats the epoch millis in the
        // device's time zone and locale, with weekday, date and time.
        event.datetimeUTC?.let {
            DesignSystemText(
                text = DateUtils.formatDateTime(context, it.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_TIME),
                style = DesignSystemTypography.Style.Text2,
            )
        }
        // The price line is omitted when no display price is given.
        if (displayFromPrice != null) {
            DesignSystemText(text = displayFromPrice, style = DesignSystemTypography.Style.Text2)
        }
    }
    DesignSystemDivider()
}
