/*
 * Dispatches on classId to one of four behaviours, all bound to one fragment. Case 0 is the
 * composable content of the event screen. Case 1 sets the fragment's snackbar to
 * FailureToOpenLink. The two remaining branches store listing-list props and a fee-itemization
 * callback on the fragment. Case 0 reads fragment fields such as event, retry action, screen
 * props, pill bar props, listing props and snackbar, and emits one of four results: a failure
 * view, a plain background box, nothing, or the full EventScreen. Cases 2 and above write the
 * listing props that case 0 reads on its next run.
 */
package com.galrotro.android.event.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.toolbar.PillIcon
import com.galrotro.android.event.ui.listing.toolbar.PillProps
import com.galrotro.android.event.ui.listing.toolbar.rememberEventUiToolbarState
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingFiltersControllerImplVenueAreaInlinedMap1
import com.galrotro.domain.common.model.event.Event
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx2.asFlow
import kotlin.coroutines.Continuation

/**
 * The fragment is held for the callback's whole lifetime, and classId fixes the branch at
 * construction. Any classId other than 0, 1 or 2 takes the last branch.
 */
class MapboxUiEventFragmentExternalSyntheticLambda1(
    private val fragment: MapboxUiEventFragment,
    private val classId: Byte
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // What p1 and p2 are depends on the branch. In case 0 they are the composer and its change
        // flags. Case 1 ignores both. In the other cases they are the list props and the fee
        // callback, so a caller must pass the types that match the classId or the casts throw.
        when (classId.toInt()) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // When the low two bits of changed equal 2, the composer may skip this body and
                // the else branch calls skipToGroupEnd, keeping the previous output. For example,
                // changed = 2 can skip and changed = 3 always runs.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        // Tracing is only bracketed while a trace is in progress. Each return path
                        // below calls traceEventEnd so the start and end calls stay balanced.
                        traceEventStart("com.galrotro.android.event.ui.MapboxUiEventFragment.onCreateCustomView.<anonymous> (MapboxUiEventFragment.kt:503)")
                    }
                    val event = fragment.event
                    val empty = Composer.Empty
                    // Without an event, the screen shows either a retryable failure or an empty
                    // themed surface, and never the EventScreen.
                    if (event == null) {
                        // Each branch runs inside its own replace group, so the remembered values
                        // in one branch don't collide with slots from the other branch. Every
                        // start is closed before the return below.
                        composer.startReplaceGroup(-1862529627)
                        val retry = fragment.eventFailedToLoadRetry
                        if (retry != null) {
                            composer.startReplaceGroup(-1862376208)
                            val activity = fragment.requireActivity()
                            val activityChanged = composer.changedInstance(activity)
                            var onBack = composer.rememberedValue()
                            // On first composition rememberedValue returns Composer.Empty, so the
                            // back reference is created once and rebuilt only when a different
                            // activity instance is passed.
                            if (activityChanged || onBack === empty) {
                                onBack = activity::onBackPressed
                                composer.updateRememberedValue(onBack)
                            }
                            EventFailedToLoad(onBack as Function0<Unit>, retry, composer, 384)
                            composer.endReplaceGroup()
                        } else {
                            // When no retry action exists, a full-size box painted with the
                            // theme's primary background fills the space instead.
                            composer.startReplaceGroup(-1862062147)
                            val backgroundPrimary = DesignSystemTheme.getColors(composer).backgroundPrimary
                            val shape: Shape = RectangleShape
                            Box(Modifier.background(backgroundPrimary, shape).fillMaxSize(), composer, 0)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    // This empty group keeps the group structure consistent with the null-event
                    // path above.
                    composer.startReplaceGroup(-1861638780)
                    composer.endReplaceGroup()
                    val screenProps = fragment.eventScreenProps
                    // An event with no screen props yet renders nothing, but the open trace
                    // section is still closed.
                    if (screenProps == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        return Unit
                    }
                    // The current filters flag is only the initial value for the remembered sheets
                    // state. Because remember has no key here, later changes to isShowingFilters
                    // don't recreate or reset it.
                    val isShowingFilters = (fragment.fragmentState as MapboxUiEventFragment.FragmentState).isShowingFilters
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.MapboxUiEventFragment.rememberBottomSheetsState (MapboxUiEventFragment.kt:810)")
                    }
                    var rememberedSheetsState = composer.rememberedValue()
                    if (rememberedSheetsState === empty) {
                        rememberedSheetsState = MapboxUiEventFragment.EventScreenBottomSheetsState(isShowingFilters)
                        composer.updateRememberedValue(rememberedSheetsState)
                    }
                    val bottomSheetsState = rememberedSheetsState as MapboxUiEventFragment.EventScreenBottomSheetsState
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // Listing props only exist for the non-failed listings-or-map variant. For any
                    // other screen props they are null, so listingsFailed is false.
                    val isListingsOrMap = screenProps is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed
                    val listingsProps = if (isListingsOrMap) {
                        (screenProps as EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed).listingsProps
                    } else {
                        null
                    }
                    val listingsFailed = listingsProps is EventUiPresentation.ListingsProps.Failure
                    val toolbarState = rememberEventUiToolbarState(composer)
                    val mapState = fragment.mapState
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.event.ui.rememberEventScreenState (EventComposables.kt:161)")
                    }
                    var rememberedScreenState = composer.rememberedValue()
                    // EventScreenState is built once from the first toolbar state and mapState. A
                    // later change of fragment.mapState doesn't replace the remembered instance.
                    if (rememberedScreenState === empty) {
                        rememberedScreenState = EventScreenState(toolbarState, mapState)
                        composer.updateRememberedValue(rememberedScreenState)
                    }
                    val eventScreenState = rememberedScreenState as EventScreenState
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    // The pill bar stays Empty whenever listings failed. Otherwise it mirrors
                    // fragment.pillBarProps.
                    var pillBarProps: EventPillBarProps = EventPillBarProps.Empty
                    if (listingsFailed) {
                        composer.startReplaceGroup(-1860724435)
                    } else {
                        composer.startReplaceGroup(-1860629296)
                        // Only the Loaded case is transformed: a filters pill is appended after
                        // the existing pills. For example, three pill view models become four,
                        // with filters last. Loading and Empty pass through unchanged.
                        pillBarProps = when (val currentPillBarProps = fragment.pillBarProps) {
                            is EventPillBarProps.Loaded -> {
                                composer.startReplaceGroup(-87374005)
                                val filtersLabel = stringResource(composer, R.string.listings_filters)
                                val filtersIcon = PillIcon.DrawableIcon()
                                val sheetsStateChanged = composer.changed(bottomSheetsState)
                                var onFiltersClick = composer.rememberedValue()
                                // The filters click handler captures bottomSheetsState and is
                                // rebuilt only when that state object changes.
                                if (sheetsStateChanged || onFiltersClick === empty) {
                                    onFiltersClick = EventUiManagerExternalSyntheticLambda1(4.toByte(), bottomSheetsState)
                                    composer.updateRememberedValue(onFiltersClick)
                                }
                                val filtersPill = PillProps.Loaded.Other(
                                    filtersLabel,
                                    false,
                                    filtersIcon,
                                    null,
                                    false,
                                    onFiltersClick as Function0<Unit>
                                )
                                val pills = (currentPillBarProps.pillViewModels + persistentListOf(filtersPill)).toImmutableList()
                                val loadedProps = EventPillBarProps.Loaded(pills)
                                composer.endReplaceGroup()
                                loadedProps
                            }
                            EventPillBarProps.Loading -> {
                                composer.startReplaceGroup(-695528395)
                                composer.endReplaceGroup()
                                currentPillBarProps
                            }
                            EventPillBarProps.Empty -> {
                                composer.startReplaceGroup(-695526571)
                                composer.endReplaceGroup()
                                currentPillBarProps
                            }
                        }
                    }
                    composer.endReplaceGroup()
                    // The check is true only when the listings-or-map props carry
                    // ListingsAvailable with non-null selectedMarkerListings. It chooses the
                    // marker-specific list props and also enables the back handler below.
                    val hasSelectedMarkerListings = isListingsOrMap &&
                        listingsProps is EventUiPresentation.ListingsProps.ListingsAvailable &&
                        listingsProps.selectedMarkerListings != null
                    val listingsListProps = if (hasSelectedMarkerListings) {
                        fragment.selectedMarkerListingListProps
                    } else {
                        fragment.listingsListProps
                    }
                    // showFps starts as false until the debug controller's flow emits.
                    val showFps = fragment.mapDataDebugController.showFps.collectAsState(false, null, composer, 48, 2)
                    composer.startReplaceGroup(2018252267)
                    // The bottom navigation bar inset arrives in pixels and is converted to dp
                    // through LocalDensity. For example, 63 px at density 2.625 gives 24 dp. That
                    // amount is added to both sheet heights, so a 120 dp collapsed dimension
                    // becomes 144 dp.
                    val navigationBarsHeight = composer.consume(LocalDensity).toDp(navigationBars(composer).insets.bottom)
                    composer.endReplaceGroup()
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onBack = composer.rememberedValue()
                    if (fragmentChanged || onBack === empty) {
                        onBack = MapboxUiEventFragmentExternalSyntheticLambda4(fragment, 10.toByte())
                        composer.updateRememberedValue(onBack)
                    }
                    // Back is intercepted only while marker listings are selected. Otherwise the
                    // system back behaviour applies.
                    BackHandler(0, 0, composer, onBack as Function0<Unit>, hasSelectedMarkerListings)
                    val scaffoldState = rememberScaffoldState(composer)
                    val snackbar = fragment.showSnackbar
                    val snackbarMessage: String?
                    if (snackbar == null) {
                        composer.startReplaceGroup(-1858395561)
                        composer.endReplaceGroup()
                        snackbarMessage = null
                    } else {
                        composer.startReplaceGroup(2018261738)
                        snackbarMessage = snackbar.getMessage(composer)
                        composer.endReplaceGroup()
                    }
                    val currentSnackbar = fragment.showSnackbar
                    // The effect block is rebuilt when the message, scaffold state or fragment
                    // instance changes. LaunchedEffect restarts only when its key, the current
                    // snackbar value, changes, which cancels the previous run.
                    val snackbarInputsChanged = composer.changed(snackbarMessage) or composer.changed(scaffoldState) or
                        composer.changedInstance(fragment)
                    var showSnackbarEffect = composer.rememberedValue()
                    if (snackbarInputsChanged || showSnackbarEffect === empty) {
                        showSnackbarEffect = MapboxUiEventFragmentOnCreateCustomView13Lambda1(snackbarMessage, scaffoldState, fragment, null)
                        composer.updateRememberedValue(showSnackbarEffect)
                    }
                    LaunchedEffect(composer, currentSnackbar, showSnackbarEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                    var rememberedFlagState = composer.rememberedValue()
                    // The flag starts true and lives for as long as this composition. Its current
                    // value goes to EventScreen, and the MutableState itself goes to the content
                    // lambda, which can change it and so trigger recomposition.
                    if (rememberedFlagState === empty) {
                        rememberedFlagState = mutableStateOf(true)
                        composer.updateRememberedValue(rememberedFlagState)
                    }
                    val flagState = rememberedFlagState as MutableState<Boolean>
                    val modifier = Modifier.fillMaxSize()
                    val fragmentChangedForNavigation = composer.changedInstance(fragment)
                    var onNavigationClick = composer.rememberedValue()
                    // Callback references are remembered and rebuilt only when their receiver
                    // instance changes, so EventScreen receives stable lambdas between
                    // recompositions.
                    if (fragmentChangedForNavigation || onNavigationClick === empty) {
                        onNavigationClick = fragment::onNavigationClick
                        composer.updateRememberedValue(onNavigationClick)
                    }
                    val infoWindowHandler = fragment.infoWindowHandler
                    val infoWindowHandlerChanged = composer.changedInstance(infoWindowHandler)
                    var onInfoClick = composer.rememberedValue()
                    if (infoWindowHandlerChanged || onInfoClick === empty) {
                        onInfoClick = infoWindowHandler::openEventInfoWindow
                        composer.updateRememberedValue(onInfoClick)
                    }
                    val onShowFeeItemizationClicked = fragment.onShowFeeItemizationClicked
                    val flag = flagState.value
                    val isShowingFps = showFps.value
                    // Both sheet heights include the navigation bar height, so the sheet stays
                    // above the system bar.
                    val collapsedHeight = dimensionResource(composer, R.dimen.vertical_list_collapsed_height) + navigationBarsHeight
                    val minimizedHeight = dimensionResource(composer, R.dimen.vertical_list_minimized_height) + navigationBarsHeight
                    val mapGestureState = fragment.mapGestureState
                    val parkingMapGestureTracker = fragment.parkingMapGestureTracker
                    val mapDataController = fragment.mapDataController
                    var filteredListings = composer.rememberedValue()
                    // These flows are created once, on first composition, and never rebuilt,
                    // because remember has no key. A later replacement of listingFiltersController
                    // is not observed. The controller must be a ListingFiltersControllerImpl, or
                    // the cast throws.
                    if (filteredListings === empty) {
                        filteredListings = (fragment.listingFiltersController as ListingFiltersControllerImpl).filteredListings.asFlow()
                        composer.updateRememberedValue(filteredListings)
                    }
                    var venueArea = composer.rememberedValue()
                    if (venueArea === empty) {
                        val listingFilters = (fragment.listingFiltersController as ListingFiltersControllerImpl).listingFilters.asFlow()
                        // The venue area flow is derived from the listing filters flow.
                        // distinctUntilChanged drops an emission equal to the previous one, so
                        // consumers only see actual changes.
                        venueArea = ListingFiltersControllerImplVenueAreaInlinedMap1(listingFilters).distinctUntilChanged()
                        composer.updateRememberedValue(venueArea)
                    }
                    val pageViewIdentifier = fragment.pageViewIdentifier
                    var pricingOption = composer.rememberedValue()
                    if (pricingOption === empty) {
                        pricingOption = (fragment.listingFiltersController as ListingFiltersControllerImpl).pricingOption().asFlow()
                        composer.updateRememberedValue(pricingOption)
                    }
                    var numTickets = composer.rememberedValue()
                    if (numTickets === empty) {
                        numTickets = (fragment.listingFiltersController as ListingFiltersControllerImpl).numTickets().asFlow()
                        composer.updateRememberedValue(numTickets)
                    }
                    val verifiedByGalroTroTrustSignalProps = fragment.verifiedByGalroTroTrustSignalProps
                    val listingsSheetAnchor = fragment.listingsSheetAnchor
                    val presentation = fragment.presentation
                    val presentationChanged = composer.changedInstance(presentation)
                    // Both presentation callbacks follow the presentation instance. If
                    // fragment.presentation is replaced, the references are rebuilt against the
                    // new one.
                    var onSheetAnchorChanged = composer.rememberedValue()
                    if (presentationChanged || onSheetAnchorChanged === empty) {
                        onSheetAnchorChanged = presentation::onSheetAnchorChanged
                        composer.updateRememberedValue(onSheetAnchorChanged)
                    }
                    val cameraPresentation = fragment.presentation
                    val cameraPresentationChanged = composer.changedInstance(cameraPresentation)
                    var onMapCameraMoved = composer.rememberedValue()
                    if (cameraPresentationChanged || onMapCameraMoved === empty) {
                        onMapCameraMoved = cameraPresentation::onMapCameraMoved
                        composer.updateRememberedValue(onMapCameraMoved)
                    }
                    val logger = fragment.logger
                    val markersDispatcher = fragment.markersDispatcher
                    val computationDispatcher = fragment.computationDispatcher
                    val isCanadianUser = fragment.priceDisplayHelper.isCanadianUser()
                    val isSellerMode = fragment.configuration.params.isSellerMode
                    // The event action closes over both the fragment and the current event. It is
                    // rebuilt when either instance changes, so it never acts on a stale event.
                    val eventInputsChanged = composer.changedInstance(fragment) or composer.changedInstance(event)
                    var onEventAction = composer.rememberedValue()
                    if (eventInputsChanged || onEventAction === empty) {
                        onEventAction = MapboxUiEventFragmentExternalSyntheticLambda20(fragment, event, 0.toByte())
                        composer.updateRememberedValue(onEventAction)
                    }
                    // All state gathered above is handed to EventScreen in one call. The trailing
                    // integers are the packed change and default flags that the composer expects.
                    EventScreen(
                        modifier,
                        event,
                        screenProps,
                        listingsListProps,
                        pillBarProps,
                        onNavigationClick as Function0<Unit>,
                        onInfoClick as Function0<Unit>,
                        onShowFeeItemizationClicked,
                        flag,
                        isShowingFps,
                        eventScreenState,
                        collapsedHeight,
                        minimizedHeight,
                        mapGestureState,
                        parkingMapGestureTracker,
                        mapDataController,
                        filteredListings,
                        venueArea,
                        onEventAction as Function1<*, *>,
                        pageViewIdentifier,
                        pricingOption,
                        numTickets,
                        logger,
                        markersDispatcher,
                        computationDispatcher,
                        isCanadianUser,
                        verifiedByGalroTroTrustSignalProps,
                        listingsSheetAnchor,
                        onSheetAnchorChanged as Function2<*, *, *>,
                        onMapCameraMoved as Function1<*, *>,
                        isSellerMode,
                        rememberComposableLambda(
                            480610306,
                            composer,
                            MapboxUiEventFragmentExternalSyntheticLambda21(fragment, bottomSheetsState, event, flagState)
                        ),
                        composer,
                        (Event.`$stable` shl 3) or 0x206,
                        36864,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when the change flags allow skipping: the prior output of this group
                    // is reused unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Assigning FailureToOpenLink changes showSnackbar, which case 0 reads and uses as
                // the LaunchedEffect key.
                fragment.showSnackbar = FailureToOpenLink
                return Unit
            }
            2 -> {
                val props = p1 as EventListingsList.Props
                // Cases 2 and above both overwrite the same fee-itemization callback, so whichever
                // ran last decides what EventScreen receives.
                fragment.onShowFeeItemizationClicked = p2 as Function1<Any?, Unit>
                // These props are used when no marker listings are selected.
                fragment.listingsListProps = props
                return Unit
            }
            else -> {
                // Every classId other than 0, 1 and 2 ends here.
                val props = p1 as EventListingsList.Props
                fragment.onShowFeeItemizationClicked = p2 as Function1<Any?, Unit>
                // These props are used only while hasSelectedMarkerListings is true in case 0.
                fragment.selectedMarkerListingListProps = props
                return Unit
            }
        }
    }
}
