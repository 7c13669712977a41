/*
 * Draws the event page in Compose: a failure screen, or the venue map with a listings sheet and
 * the toolbar layered over it. EventScreen chooses a branch from the screen props and passes most
 * of its inputs down to EventScreenPartiallyLoaded. That function keeps the sheet anchor as local
 * state, turns it into a top offset, and uses that offset for both the sheet's placement and the
 * map's bottom padding. Each anchor change goes through one guarded helper, which reports it
 * upward. The sheet list renders one listings state at a time, either as rows or as a centered
 * message with an optional action.
 */
package com.galrotro.android.event.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.contract.Logger
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.toolbar.EventUiToolbar
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.listings.core.FilteredListings
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.data.api.RowLinesGeometryApiResponse
import com.galrotro.android.maps.view.GalroTroMap
import com.galrotro.android.maps.view.ListingMarkers
import com.galrotro.android.maps.view.MapType
import com.galrotro.android.maps.view.PerspectiveCameraMove
import com.galrotro.android.maps.view.rememberListingMarkers
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.android.listings.core.VenueAreaFilter
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow

/**
 * The event page: a failure screen when both listings and map failed (or the event failed to
 * load), otherwise the map with the listings sheet and the toolbar over it. [content] is drawn
 * last, above everything else.
 */
@Composable
internal fun EventScreen(
    modifier: Modifier,
    event: Event,
    screenProps: EventUiPresentation.EventScreenProps,
    listingsListProps: EventListingsList.Props,
    pillBarProps: EventPillBarProps,
    onNavigationClick: () -> Unit,
    onInfoClick: () -> Unit,
    onShowFeeItemizationClicked: ((Listing) -> Unit)?,
    showQuantityTooltip: Boolean,
    showFps: Boolean,
    screenState: EventScreenState,
    collapsedHeight: Dp,
    minimizedHeight: Dp,
    mapGestureState: EventMapGestureState,
    parkingMapGestureTracker: ParkingMapGestureTracker,
    mapDataController: MapDataController,
    filteredListings: Flow<FilteredListings>,
    venueArea: Flow<VenueAreaFilter?>,
    onListingSelected: (Listing) -> Unit,
    pageViewIdentifier: PageViewId,
    pricingOption: Flow<*>,
    numTickets: Flow<Long>,
    logger: Logger,
    markersDispatcher: NoParallelismComputationDispatcher,
    computationDispatcher: ParallelComputationDispatcher,
    isCanadianUser: Boolean,
    verifiedByGalroTroTrustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps?,
    listingsSheetAnchor: ListingsSheetAnchor,
    onSheetAnchorChanged: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    onMapCameraMoved: (PerspectiveCameraMove) -> Unit,
    isSellerMode: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    // The background is drawn here, behind both branches, so the failure screens and the map share
    // the same primary colour.
    Box(modifier.background(DesignSystemTheme.colors.backgroundPrimary)) {
        // The both-failed case is matched before the general failure case. Every other props
        // value, including partial failures, falls through to the map-and-sheet layout.
        when (screenProps) {
            is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed ->
                EventFailedToLoad(onNavigationClick, screenProps.retry)

            is EventUiPresentation.EventScreenProps.Failure ->
                EventFailedToLoad(
                    onNavigationClick,
                    (screenProps as EventUiPresentation.EventScreenProps.Failure.RetriableFailure).retry ?: {},
                )

            else -> EventScreenPartiallyLoaded(
                modifier = Modifier.fillMaxSize(),
                collapsedHeight = collapsedHeight,
                minimizedHeight = minimizedHeight,
                screenState = screenState,
                showQuantityTooltip = showQuantityTooltip,
                showFps = showFps,
                filteredListings = filteredListings,
                venueArea = venueArea,
                onListingSelected = onListingSelected,
                numTickets = numTickets,
                mapDataController = mapDataController,
                mapGestureState = mapGestureState,
                event = event,
                logger = logger,
                markersDispatcher = markersDispatcher,
                computationDispatcher = computationDispatcher,
                screenProps = screenProps,
                listingsListProps = listingsListProps,
                pillBarProps = pillBarProps,
                onNavigationClick = onNavigationClick,
                onInfoClick = onInfoClick,
                listingsSheetAnchor = listingsSheetAnchor,
                onSheetAnchorChanged = onSheetAnchorChanged,
                isSellerMode = isSellerMode,
            )
        }
        // This call sits outside the when, so the overlay content is drawn over the failure
        // screens as well as over the map.
        content()
    }
}

/**
 * Full-screen failure with a back button and a retry action.
 */
@Composable
internal fun EventFailedToLoad(onBack: () -> Unit, onRetry: () -> Unit) {
    // The column stacks the back button above the error state, and the error state fills the rest
    // of the screen.
    Column(
        Modifier
            .fillMaxSize()
            .background(DesignSystemTheme.colors.backgroundPrimary),
    ) {
        // The arrow icon has no content description, so accessibility services only see the
        // button's click action.
        IconButton(onClick = onBack) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
        // The retry action is the callback passed in. For a failure whose retry was null,
        // EventScreen passes a no-op lambda instead.
        DesignSystemErrorState(
            title = stringResource(R.string.event_failed_to_load_title),
            subtitle = stringResource(R.string.event_failed_to_load_message),
            icon = painterResource(R.drawable.ic_close_rounded_34dp),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            action = DesignSystemErrorStateAction(stringResource(R.string.sg_retry), onRetry),
        )
    }
}

/**
 * The map fills the screen; the listings sheet rests at [collapsedHeight] above the bottom, or
 * covers the screen below the toolbar when expanded; the toolbar sits on top. While expanded over
 * the map, the back-to-map button collapses the sheet.
 */
@Composable
internal fun EventScreenPartiallyLoaded(
    modifier: Modifier,
    collapsedHeight: Dp,
    minimizedHeight: Dp,
    screenState: EventScreenState,
    showQuantityTooltip: Boolean,
    showFps: Boolean,
    filteredListings: Flow<FilteredListings>,
    venueArea: Flow<VenueAreaFilter?>,
    onListingSelected: (Listing) -> Unit,
    numTickets: Flow<Long>,
    mapDataController: MapDataController,
    mapGestureState: EventMapGestureState,
    event: Event,
    logger: Logger,
    markersDispatcher: NoParallelismComputationDispatcher,
    computationDispatcher: ParallelComputationDispatcher,
    screenProps: EventUiPresentation.EventScreenProps,
    listingsListProps: EventListingsList.Props,
    pillBarProps: EventPillBarProps,
    onNavigationClick: () -> Unit,
    onInfoClick: () -> Unit,
    listingsSheetAnchor: ListingsSheetAnchor,
    onSheetAnchorChanged: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
    isSellerMode: Boolean,
) {
    // BoxWithConstraints provides maxHeight, which every sheet position below is measured from.
    BoxWithConstraints(modifier) {
        // The remember call has no key, so the anchor starts from the first listingsSheetAnchor
        // value. Later changes to that parameter do not reset it; only moveSheetTo changes it
        // after that.
        var anchor by remember { mutableStateOf(listingsSheetAnchor) }
        // Moves to the anchor already in place are ignored, so onSheetAnchorChanged fires once per
        // real change and never for a repeated tap.
        val moveSheetTo = { newAnchor: ListingsSheetAnchor, trigger: ListingsSheetAnchorTrigger? ->
            if (newAnchor != anchor) {
                anchor = newAnchor
                onSheetAnchorChanged(newAnchor, trigger)
            }
        }
        // This flag is written on every recomposition, so screenState always matches the current
        // anchor.
        screenState.isListingListExpanded = anchor == ListingsSheetAnchor.EXPANDED
        // The toolbar's stacked height is stored in pixels, so it is converted to dp with the
        // current density before being compared with maxHeight.
        val toolbarHeight = with(androidx.compose.ui.platform.LocalDensity.current) {
            screenState.uiToolbarState.filledStateStackedHeight.toDp()
        }
        // sheetTop is the y offset of the sheet's top edge. For example, with maxHeight 800dp and
        // collapsedHeight 200dp, COLLAPSED gives 600dp. With a 120dp toolbar, EXPANDED gives 120dp
        // and a sheet 680dp tall.
        val sheetTop = when (anchor) {
            ListingsSheetAnchor.EXPANDED -> toolbarHeight
            ListingsSheetAnchor.COLLAPSED -> maxHeight - collapsedHeight
            ListingsSheetAnchor.MINIMIZED -> maxHeight - minimizedHeight
        }

        // The map is composed first so it lies under the sheet and toolbar. Its bottom padding
        // equals the visible sheet height, which is 200dp in the collapsed example.
        EventScreenMap(
            event = event,
            screenState = screenState,
            mapDataController = mapDataController,
            filteredListings = filteredListings,
            venueArea = venueArea,
            logger = logger,
            markersDispatcher = markersDispatcher,
            computationDispatcher = computationDispatcher,
            bottomPadding = maxHeight - sheetTop,
            mapGestureState = mapGestureState,
            showFps = showFps,
        )

        // The list resets to its top whenever the sheet changes anchor.
        val listState = rememberLazyListState()
        // The effect is keyed on the anchor, so it runs on first composition and again on every
        // anchor change, scrolling the list back to its first item.
        LaunchedEffect(anchor) { listState.scrollToItem(0) }

        // The offset and the height are both derived from sheetTop, so the sheet's bottom edge
        // always stays at the bottom of the screen.
        EventScreenBottomSheet(
            modifier = Modifier
                .offset(y = sheetTop)
                .fillMaxWidth()
                .height(maxHeight - sheetTop),
            contentPadding = PaddingValues(bottom = 0.dp),
        ) {
            // Tapping the handle toggles between collapsed and expanded.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(24.dp)
                    .clickable {
                        // From EXPANDED a tap collapses the sheet. From COLLAPSED or MINIMIZED a
                        // tap expands it, so a minimized sheet never returns to collapsed this
                        // way.
                        if (anchor == ListingsSheetAnchor.EXPANDED) {
                            // A tap is reported with the swipe trigger for its direction, because
                            // the handle has no tap trigger of its own.
                            moveSheetTo(ListingsSheetAnchor.COLLAPSED, ListingsSheetAnchorTrigger.SWIPE_DOWN)
                        } else {
                            moveSheetTo(ListingsSheetAnchor.EXPANDED, ListingsSheetAnchorTrigger.SWIPE_UP)
                        }
                    },
            )
            // Selecting a listing collapses the sheet first, which shows the map, and then hands
            // the listing to the caller.
            EventListingsSheetList(listingsListProps, listState) { listing ->
                moveSheetTo(ListingsSheetAnchor.COLLAPSED, ListingsSheetAnchorTrigger.LISTING_INTERACTION)
                onListingSelected(listing)
            }
        }

        // The toolbar is composed after the sheet, so it is drawn on top of it.
        EventUiToolbar(
            Modifier,
            screenState.uiToolbarState,
            event.title,
            event.venueName.orEmpty(),
            // 0 with the sheet at the top, 1 with the sheet collapsed or minimized.
            { if (anchor == ListingsSheetAnchor.EXPANDED) 0f else 1f },
            pillBarProps,
            event,
            numTickets,
            !showQuantityTooltip,
            onInfoClick,
            { moveSheetTo(ListingsSheetAnchor.EXPANDED, ListingsSheetAnchorTrigger.OMNIBOX_TITLE_TAP) },
            isSellerMode,
        )

        // hasListings needs both conditions: props of the non-failed upcoming type, and listings
        // props that report listings as available. Any other state hides the back-to-map button.
        val hasListings = screenProps is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed &&
            screenProps.listingsProps is EventUiPresentation.ListingsProps.ListingsAvailable
        // The wrapper keeps the button at the bottom center, inset by the safe content padding.
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .safeContentPadding(),
        ) {
            // The button appears only while the expanded sheet covers the map. Tapping it
            // collapses the sheet and reports the map-mode trigger.
            BackToMapButton(hasListings && anchor == ListingsSheetAnchor.EXPANDED) {
                moveSheetTo(ListingsSheetAnchor.COLLAPSED, ListingsSheetAnchorTrigger.MAP_MODE_BUTTON_TOGGLE)
            }
        }
    }
}

/**
 * The venue map with the markers of the filtered listings, padded at the bottom so the part
 * covered by the listings sheet is left out of the camera.
 */
@Composable
internal fun EventScreenMap(
    event: Event,
    screenState: EventScreenState,
    mapDataController: MapDataController,
    filteredListings: Flow<FilteredListings>,
    venueArea: Flow<VenueAreaFilter?>,
    logger: Logger,
    markersDispatcher: NoParallelismComputationDispatcher,
    computationDispatcher: ParallelComputationDispatcher,
    bottomPadding: Dp,
    mapGestureState: EventMapGestureState,
    showFps: Boolean,
) {
    // Nothing is drawn until the style, the geometry and the seats have loaded.
    val mapStyle = mapDataController.mapStyle().collectAsState(null).value ?: return
    // Each of the first three flows starts as null, so the first composition returns early and
    // draws no map until all three have emitted.
    val mapGeometry = mapDataController.mapGeometry().collectAsState(null).value ?: return
    val seats = mapDataController.seats().collectAsState(null).value ?: return
    // Row lines, venue config, venue areas, the selected area and the listings may each still be
    // null; the code below has a fallback for each one.
    val rowLines = mapDataController.rowLines().collectAsState(null).value
    val venueConfig = mapDataController.venueConfig().collectAsState(null).value
    val venueAreas = mapDataController.venueAreas().collectAsState(null).value
    val selectedArea = venueArea.collectAsState(null).value
    val listings = filteredListings.collectAsState(null).value
    // Markers are built from the current listings and the geometry flow on the single-lane markers
    // dispatcher, and may still be null while they are computed.
    val markers = rememberListingMarkers(
        listings,
        { this.listings },
        mapDataController.mapGeometry(),
        logger,
        markersDispatcher,
    ).value

    // A zone map wins; then seat-level geometry, then row lines, then the legacy map.
    val mapType = when {
        // The branches are checked in order, so a zone-map config wins even when seat geometry or
        // row lines are present.
        venueConfig?.mapConfig?.isZoneMap == true -> MapType.ZoneMap
        // The seat map is used only when the config enables seat selection and the seat geometry
        // has features. Otherwise the choice drops to row lines, then to the legacy map.
        venueConfig != null && venueConfig.isSeatSelectionEnabled && seats.features.isNotNullOrEmpty() ->
            MapType.CaterpillarMap
        (rowLines as? RowLinesGeometryApiResponse)?.rowLinesMap?.isNotEmpty() == true -> MapType.WormMap
        else -> MapType.LegacyMap
    }
    // Until listings arrive, the map gets an empty list.
    val shownListings = listings?.listings.orEmpty()
    // Listings without a mapKey are left out of the lookup. If two listings share a mapKey,
    // associateBy keeps the later one. The lookup is rebuilt only when the shown list changes.
    val listingLookup = remember(shownListings) {
        shownListings.filter { it.mapKey != null }.associateBy { it.mapKey!! }.toImmutableMap()
    }
    // The same bottom inset is used as both the view padding and the map content padding, so the
    // camera centers within the area left above the sheet.
    val padding = PaddingValues(bottom = bottomPadding)

    // Marker and price-marker content lambdas are empty. The perspective camera is off, and map
    // events are not logged to signals.
    GalroTroMap(
        state = screenState.mapState,
        contentPadding = padding,
        mapContentPadding = padding,
        onMapClicked = mapGestureState,
        listingMarkerContent = {},
        areaPlacedPriceMarkerContent = {},
        mapboxPublicKey = mapStyle,
        mapType = mapType,
        markers = markers ?: ListingMarkers.None,
        debugFps = showFps,
        logger = logger,
        logMapEventsToSignals = false,
        mapGeometry = mapGeometry,
        listingLookup = listingLookup,
        seatsGeometry = seats,
        dispatcher = computationDispatcher,
        listings = shownListings,
        extraMarkerData = null,
        priceMarkerIconProvider = null,
        perspectiveCameraConfig = null,
        usePerspectiveCamera = false,
        availableAreas = venueAreas,
        selectedAreaId = selectedArea?.areaId,
    )
}

/**
 * A pill-shaped button at the bottom of the screen that returns from the expanded list to the
 * map; drawn only while [visible].
 */
@Composable
internal fun BackToMapButton(visible: Boolean, onClick: () -> Unit) {
    // Returning early leaves no space at all in the layout when the button is hidden.
    if (!visible) return
    // A corner size of 100 percent rounds both ends fully, which gives the pill shape at any
    // width.
    Surface(
        modifier = Modifier
            .height(dimensionResource(R.dimen.map_mode_button_height))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(100),
        color = DesignSystemTheme.colors.backgroundPrimaryAlt,
        elevation = 4.dp,
    ) {
        // The horizontal padding gives the label its width, and vertical centering keeps the text
        // in the middle of the fixed height.
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            DesignSystemText(
                text = stringResource(R.string.event_back_to_map),
                style = DesignSystemTypography.Style.Text3Strong,
            )
        }
    }
}

/**
 * The rounded surface that carries the listings list.
 */
@Composable
internal fun EventScreenBottomSheet(
    modifier: Modifier,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    // Only the two top corners are rounded, because the sheet's bottom edge sits at the bottom of
    // the screen.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.sg_shape_large_component_corner_size),
            topEnd = dimensionResource(R.dimen.sg_shape_large_component_corner_size),
        ),
        color = DesignSystemTheme.colors.backgroundPrimary,
        elevation = 8.dp,
    ) {
        // The column applies the caller's padding. EventScreenPartiallyLoaded passes zero padding,
        // so the handle and the list start at the sheet's edge.
        Column(Modifier.padding(contentPadding)) { content() }
    }
}

/**
 * The sheet's list, one state of [EventListingsList.Props] at a time.
 */
@Composable
private fun EventListingsSheetList(
    props: EventListingsList.Props,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onListingClick: (Listing) -> Unit,
) {
    // One branch is drawn for each props state. Loading shows a spinner, Listings shows rows,
    // WebRemediation draws nothing, and the remaining states show a message with at most one
    // action.
    when (props) {
        is EventListingsList.Props.Loading -> Box(Modifier.fillMaxWidth().padding(24.dp), Alignment.Center) {
            CircularProgressIndicator()
        }

        is EventListingsList.Props.RetriableFailure -> EventListingsSheetMessage(
            stringResource(R.string.event_failed_to_load_message),
            stringResource(R.string.sg_retry) to props.retryCallback,
        )

        is EventListingsList.Props.EventExpired -> EventListingsSheetMessage(
            stringResource(R.string.error_event_expired, props.performerName),
            null,
        )

        is EventListingsList.Props.Listings -> LazyColumn(state = listState) {
            // Rows are keyed by listing id, so row state follows each listing when the list is
            // reordered or filtered. Tapping a row runs its own onClicked action, separate from
            // the sheet's selection callback.
            items(props.listings, key = { it.id }) { item ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = item.onClicked)
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // A missing section name renders as empty text, and the row keeps its height.
                    DesignSystemText(
                        text = item.seatLocation.normalizedSectionName.orEmpty(),
                        style = DesignSystemTypography.Style.Text2Strong,
                    )
                    // The price is formatted from the listing's display price and currency;
                    // qualifyCurrencySymbols decides whether the symbol is qualified.
                    DesignSystemText(
                        text = PricingComposables.formattedPriceForCurrency(item.displayPrice, item.currency, item.qualifyCurrencySymbols),
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            }
        }

        is EventListingsList.Props.NoListings.FiltersHasNoListings -> EventListingsSheetMessage(
            stringResource(R.string.listings_filters_no_listings),
            stringResource(R.string.listings_filters_clear_all) to props.onShowMoreListings,
        )

        is EventListingsList.Props.NoListings.ViewportHasNoListings -> EventListingsSheetMessage(
            stringResource(R.string.listings_filters_no_listings),
            stringResource(R.string.event_zoom_out) to props.onZoomOutMap,
        )

        is EventListingsList.Props.NoListings.EventHasNoListings -> EventListingsSheetMessage(
            stringResource(R.string.listings_filters_no_listings),
            if (props.shouldShowEnterAccessCodeButton) {
                // The access-code action is offered only when the props ask for it. Otherwise only
                // the message is shown.
                stringResource(R.string.event_enter_access_code) to props.onShowAccessCodeDialog
            } else {
                null
            },
        )

        is EventListingsList.Props.NoListings.RowOrSectionHasNoListings -> EventListingsSheetMessage(
            stringResource(R.string.listings_filters_no_listings),
            stringResource(R.string.listings_filters_clear_all) to props.onClearRowOrSelection,
        )

        is EventListingsList.Props.NoListings.VenueAreaHasNoListings -> EventListingsSheetMessage(
            stringResource(R.string.listings_filters_no_listings),
            stringResource(R.string.event_view_all_areas) to props.viewAllAreas,
        )

        // This state is compared by equality rather than by type, so it is a single object, and
        // the sheet body stays empty.
        EventListingsList.Props.NoListings.WebRemediation -> Unit
    }
}

/**
 * Shows a centered message, plus a tappable label below it when an action pair of label and
 * callback is given. A null action shows the message alone.
 */
@Composable
private fun EventListingsSheetMessage(message: String, action: Pair<String, () -> Unit>?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        DesignSystemText(text = message, style = DesignSystemTypography.Style.Text2, textAlign = TextAlign.Center)
        // The pair is destructured into the label and its callback, and the label text itself is
        // the click target.
        action?.let { (label, onClick) ->
            DesignSystemText(
                modifier = Modifier.clickable(onClick = onClick),
                text = label,
                style = DesignSystemTypography.Style.Text3Strong,
            )
        }
    }
}
