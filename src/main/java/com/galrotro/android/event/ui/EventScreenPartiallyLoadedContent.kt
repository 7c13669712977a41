/*
 * Lays out the event screen's map, an optional venue-area legend, a draggable listings sheet, the
 * toolbar and a back-to-map button, all driven by one anchored sheet state. Pixel anchor offsets
 * come from the box height minus dp offsets. The anchored consumer holds the settled anchor and
 * live offset, and several effects request anchor moves when map visibility, zoom, marker
 * selection or expandability change. Its offset is mirrored into an Animatable that graphics
 * layers and derived progress values read. Programmatic moves must go through animateSheetTo so
 * that anchor-change reports can tell them apart from other moves.
 */
package com.galrotro.android.event.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.R as sgR
import com.galrotro.android.compose.extensions.onScrolledToStart
import com.galrotro.android.contract.Logger
import com.galrotro.android.event.ui.internal.consumeSwipeWithinBottomSheetBoundsNestedScrollConnection
import com.galrotro.android.event.ui.internal.rememberAnchoredConsumerState
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.toolbar.EventUiToolbar
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.event.ui.venueareas.EventVenueAreaLegendComposables
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.android.maps.view.MapSelection
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
internal fun BoxWithConstraintsScope.EventScreenPartiallyLoadedContent(
    screenState: EventScreenState,
    listingsProps: EventListingsList.Props,
    isMapVisible: Boolean,
    isSheetExpandable: Boolean,
    onSheetAnchorChanged: (ListingsSheetAnchor, Boolean) -> Unit,
    mapGestureState: EventMapGestureState,
    parkingGestureTracker: ParkingMapGestureTracker,
    collapsedOffsetDp: Dp,
    expandedOffsetDp: Dp,
    mapController: MapDataController,
    listingsFiltersFlow: Flow<ListingsFilters>,
    event: Event,
    mapStateFlow: Flow<AllMapState>,
    listingsFlow: Flow<List<Listing>>,
    logger: Logger,
    noParallelismDispatcher: NoParallelismComputationDispatcher,
    parallelDispatcher: ParallelComputationDispatcher,
    onListingSelected: (ListingUi) -> Unit,
    isFilterEnabled: Boolean,
    isLegendEnabled: Boolean,
    legendTitle: String,
    onVenueAreaSelected: (Long?) -> Unit,
    toolbarTitle: String,
    toolbarSubtitle: String,
    pillBarProps: EventPillBarProps,
    toolbarFlow: ToolbarStateFlow,
    isToolbarVisible: Boolean,
    onBackToList: () -> Unit,
    onMapToggle: () -> Unit,
    isBackEnabled: Boolean,
    screenProps: EventUiPresentation.EventScreenProps,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
    listingsSheetAnchor: ListingsSheetAnchor,
    onTrustSignalClick: (EventListingsList.VerifiedByGalroTroTrustSignalProps) -> Unit,
    trustSignalProps: EventListingsList.VerifiedByGalroTroTrustSignalProps,
) {
    // The density scope lets the Dp and pixel conversions below (toPx, toDp) run inline, and
    // maxHeight comes from the BoxWithConstraints scope.
    with(LocalDensity.current) {
        val maxHeightPx = maxHeight.toPx()
        // Offsets are measured from the top of the box, so a larger value puts the sheet lower.
        // For example, a 2000px box with 300dp at density 2 gives 2000 - 600 = 1400.
        val collapsedOffset = maxHeightPx - collapsedOffsetDp.toPx()
        val expandedOffset = maxHeightPx - expandedOffsetDp.toPx()
        // Serves as the top-most sheet offset, where collapse progress reaches 0, and also as
        // bottom padding for the sheet content.
        val footerHeightPx = screenState.uiToolbarState.filledStateStackedHeight.toFloat()

        // Height of the content pinned to the bottom of the screen (back to map button)
        val bottomContentHeightPx = remember { mutableIntStateOf(0) }

        // The extra minimized anchor is offered only for listing props under a non-control variant
        // while the map is hidden. The exhaustive when makes any new variant fail to compile until
        // it is handled here.
        val showFakeListingsSheetAnchor = if (listingsProps is EventListingsList.Props.Listings) {
            when (SgExperimentation.experimentation.rememberAssignment(Experiment.EventMapMode)) {
                Experiment.EventMapMode.Variant.Control -> false
                Experiment.EventMapMode.Variant.Omnibox,
                is Experiment.EventMapMode.Variant.OmniboxAndCamera -> !isMapVisible
            }
        } else {
            false
        }

        // The State object keeps one identity across recompositions, so lambdas that capture it
        // read the latest value without being rebuilt.
        val showingFakeListingsSheetAnchor = rememberUpdatedState(showFakeListingsSheetAnchor)

        // Keyless remember, so this is computed once from the first arguments, and later changes
        // to listingsSheetAnchor do not affect it. A MINIMIZED request that cannot be honoured at
        // start (sheet not expandable, or fake anchor hidden) starts COLLAPSED instead.
        val listingsSheetAnchorFixed = remember {
            val collapsedAndNotLaidOutYet = listingsSheetAnchor == ListingsSheetAnchor.MINIMIZED &&
                (!isSheetExpandable || !showFakeListingsSheetAnchor)

            if (collapsedAndNotLaidOutYet) {
                ListingsSheetAnchor.COLLAPSED
            } else {
                listingsSheetAnchor
            }
        }

        // ---- map draggable state machine -------------------------------------------
        val anchors = getAnchors(
            footerHeightPx,
            collapsedOffset,
            expandedOffset,
            isSheetExpandable,
            showFakeListingsSheetAnchor,
        )

        // Decides whether the sheet may settle at the given anchor
        val anchorStatusChangeListener = remember(
            isMapVisible,
            isSheetExpandable,
            showingFakeListingsSheetAnchor,
        ) {
            { newAnchor: ListingsSheetAnchor ->
                newAnchor != ListingsSheetAnchor.MINIMIZED ||
                    (isSheetExpandable && showingFakeListingsSheetAnchor.value && !isMapVisible)
            }
        }

        // Seeded with the fixed start anchor, the current anchor set and the listener that vetoes
        // MINIMIZED unless the sheet is expandable, the fake anchor is showing and the map is
        // hidden.
        val anchoredConsumer = rememberAnchoredConsumerState(
            listingsSheetAnchorFixed,
            anchors,
            anchorStatusChangeListener,
        )

        // Anchor most recently requested by this screen rather than by the user
        val lastHandledAnchor = remember { mutableStateOf<ListingsSheetAnchor?>(null) }
        // Records the requested anchor before asking the consumer to move, so the settle effect
        // below can report the move as screen-initiated.
        val animateSheetTo: (ListingsSheetAnchor, Boolean) -> Unit = remember(anchoredConsumer) {
            { anchor, animate ->
                lastHandledAnchor.value = anchor
                anchoredConsumer.requestAnchor(anchor, animate)
            }
        }
        // Starts at the initial anchor so the first run of the settle effect reports nothing.
        val lastAnchor = remember { mutableStateOf(listingsSheetAnchorFixed) }

        val currentValue = anchoredConsumer.currentValue
        LaunchedEffect(currentValue) {
            val previousAnchor = lastAnchor.value
            if (previousAnchor != currentValue) {
                lastAnchor.value = currentValue
                // The flag is true when the settled anchor differs from the last one requested via
                // animateSheetTo. A drag to EXPANDED reports true, while animateSheetTo(COLLAPSED)
                // followed by a settle at COLLAPSED reports false.
                onSheetAnchorChanged(currentValue, lastHandledAnchor.value != currentValue)
            }
            // Cleared on every settle, so a later move to the same anchor that does not go through
            // animateSheetTo is reported with the flag set.
            lastHandledAnchor.value = null
        }

        val selectedMarkerListings = screenState.mapState.selectedMarkerListings.collectAsState().value
        // Non-null for any listing, row or section selection and null when nothing is selected. It
        // is used only as an effect key and a null check.
        val selectedId = when (val selection = selectedMarkerListings.selection) {
            is MapSelection.Listing -> selection.listing.id
            is MapSelection.Row -> selection.bucket.mapKey.rawString
            is MapSelection.Section -> selection.bucket.mapKey.rawString
            MapSelection.None -> null
        }
        val isSelectedMarkerListings = listingsProps is EventListingsList.Props.Listings.SelectedMarkerListings

        LaunchedEffect(
            showFakeListingsSheetAnchor,
            selectedId,
            isSelectedMarkerListings,
        ) {
            // A marker selection that shows its own listings lifts a minimized sheet back to
            // collapsed.
            if (
                selectedId != null &&
                isSelectedMarkerListings &&
                anchoredConsumer.currentValue == ListingsSheetAnchor.MINIMIZED
            ) {
                // Animates when the fake anchor is shown or the map is hidden, and snaps
                // otherwise.
                animateSheetTo(ListingsSheetAnchor.COLLAPSED, showFakeListingsSheetAnchor || !isMapVisible)
            }
        }

        // Saved across recreation, so returning with hasZoomed already true is not seen as a new
        // zoom and does not minimize the sheet again.
        val previousHasZoomed = rememberSaveable { mutableStateOf(false) }
        val mapHasZoomed = mapGestureState.hasZoomed.collectAsState().value
        val parkingMapHasZoomed = parkingGestureTracker.hasZoomed.collectAsState().value
        val hasZoomed = mapHasZoomed || parkingMapHasZoomed

        LaunchedEffect(
            hasZoomed,
            isSheetExpandable,
            showFakeListingsSheetAnchor,
        ) {
            // Only transitions act. A change from false to true with an expandable sheet and the
            // fake anchor minimizes the sheet. A change from true to false only records the value,
            // and repeated true values do nothing.
            if (previousHasZoomed.value != hasZoomed) {
                previousHasZoomed.value = hasZoomed
                if (hasZoomed && isSheetExpandable && showFakeListingsSheetAnchor) {
                    animateSheetTo(ListingsSheetAnchor.MINIMIZED, true)
                }
            }
        }

        // Pushes a freshly computed anchor set into the consumer whenever any input to getAnchors
        // changes, such as a new box height or toolbar height.
        LaunchedEffect(
            isSheetExpandable,
            showFakeListingsSheetAnchor,
            footerHeightPx,
            collapsedOffset,
            expandedOffset,
        ) {
            anchoredConsumer.updateAnchors(
                getAnchors(
                    footerHeightPx,
                    collapsedOffset,
                    expandedOffset,
                    isSheetExpandable,
                    showFakeListingsSheetAnchor,
                ),
            )
        }

        // Showing the map snaps the sheet to collapsed without animation.
        LaunchedEffect(isMapVisible) {
            if (isMapVisible) {
                animateSheetTo(ListingsSheetAnchor.COLLAPSED, false)
            }
        }

        // A sheet that cannot be expanded or collapsed by the user is snapped to expanded.
        LaunchedEffect(isSheetExpandable) {
            if (!isSheetExpandable) {
                animateSheetTo(ListingsSheetAnchor.EXPANDED, false)
            }
        }

        // Falls back to 0 while the consumer offset is still NaN. The 0.01f visibility threshold
        // is in pixels.
        val anchoredOffset = remember {
            Animatable(anchoredConsumer.offset.takeIf { !it.isNaN() } ?: 0f, Float.VectorConverter, 0.01f)
        }

        // Mirrors the consumer's offset so it can be read in graphics layers
        LaunchedEffect(anchoredConsumer) {
            // Snaps rather than animates so the copy tracks the drag frame by frame. NaN offsets
            // are skipped, so readers keep the last valid position.
            snapshotFlow { anchoredConsumer.offset }.collect { offset ->
                if (!offset.isNaN()) {
                    anchoredOffset.snapTo(offset)
                }
            }
        }

        // 0 with the sheet at the top, 1 with the sheet collapsed
        val collapseProgress = remember(footerHeightPx, collapsedOffset) {
            // For example, with footer 200, collapsed 1400 and offset 800, the result is (800 -
            // 200) / 1200 = 0.5. Offsets above the footer or below collapsed clamp to 0 or 1.
            derivedStateOf {
                ((anchoredOffset.value - footerHeightPx) / (collapsedOffset - footerHeightPx)).coerceIn(0f, 1f)
            }
        }

        // 0 with the sheet collapsed, 1 with the sheet minimized
        val minimizeProgress = remember(collapsedOffset, expandedOffset) {
            // For example, with collapsed 1400, expanded 1800 and offset 1600, the result is 200 /
            // 400 = 0.5. Any offset at or above collapsed gives 0.
            derivedStateOf {
                ((anchoredOffset.value - collapsedOffset) / (expandedOffset - collapsedOffset)).coerceIn(0f, 1f)
            }
        }

        // Tracks whether the list is scrolled to its first item, and only the toolbar shadow reads
        // it.
        val isLazyAtStart = remember { mutableStateOf(true) }
        val listState = rememberLazyListState()
        listState.onScrolledToStart { isAtStart -> isLazyAtStart.value = isAtStart }
        val coroutineScope = rememberCoroutineScope()

        // Seeded from the first composition's selection so the effect's first run returns early
        // and does not scroll.
        val hasSelectedMarker = remember { mutableStateOf(selectedId != null) }

        // Keyed on the boolean, so switching from one selected marker to another does not restart
        // this effect.
        LaunchedEffect(selectedId != null) {
            val hadSelectedMarker = hasSelectedMarker.value
            val hasSelectedMarkerNow = selectedId != null

            hasSelectedMarker.value = hasSelectedMarkerNow

            // Acts only on gaining or losing a selection.
            if (hasSelectedMarkerNow == hadSelectedMarker) return@LaunchedEffect

            // Resets the list to the top whenever the listing set switches between selection and
            // full results.
            listState.scrollToItem(0)
            if (
                hasSelectedMarkerNow &&
                isSheetExpandable &&
                anchoredConsumer.currentValue == ListingsSheetAnchor.MINIMIZED
            ) {
                animateSheetTo(ListingsSheetAnchor.COLLAPSED, true)
            }
        }

        // Active only while the sheet is fully expanded and expandable. The callback is not a
        // suspend function, so the suspending scroll and the move run in a launched coroutine, in
        // that order.
        BackHandler(enabled = anchoredConsumer.currentValue == ListingsSheetAnchor.EXPANDED && isSheetExpandable) {
            coroutineScope.launch {
                listState.scrollToItem(0)
                animateSheetTo(ListingsSheetAnchor.COLLAPSED, true)
            }
        }
        // ---- map draggable state machine -------------------------------------------

        // ---- rounded corners ------------------------------------------
        val shownAnchorIsExpanded = remember(collapseProgress) {
            derivedStateOf {
                // True only when the offset is at or above the footer height, since progress is
                // clamped there.
                collapseProgress.value == 0f
            }
        }

        val shownAnchorIsHidden = remember(collapseProgress) {
            derivedStateOf {
                // True for any offset below the top position, including mid-drag.
                collapseProgress.value > 0f
            }
        }

        val listingsSheetRadius = dimensionResource(sgR.dimen.sg_shape_large_component_corner_size)
        // Corners round as soon as the sheet leaves the top and square off once it is flush under
        // the toolbar.
        val roundedness = animateDpAsState(
            if (shownAnchorIsHidden.value) {
                listingsSheetRadius
            } else {
                0.dp
            },
            label = "listingsListRoundedness",
        )
        // ---- rounded corners ------------------------------------------

        screenState.isListingListExpanded = shownAnchorIsExpanded.value
        // Half the dp gap between the two offsets. For example, 300dp and 100dp give 100dp. It is
        // handed to the map.
        val sheetPivot = (collapsedOffsetDp - expandedOffsetDp) / 2

        // Becomes true once the listing list has been collapsed for the first time
        val sheetStartFade = remember { mutableStateOf(false) }
        // Suspends until the list is first reported not expanded, then flips the flag once.
        // Nothing resets it, so the later fade-ins stay enabled.
        LaunchedEffect(Unit) {
            snapshotFlow { screenState.isListingListExpanded }.first { !it }
            sheetStartFade.value = true
        }

        // ---- LEGEND ------------------------------------------
        val listingVenueAreas = mapController.venueAreas().collectAsState(initial = null).value

        // Remembered per flow so recomposition does not build a new flow and restart collection.
        // distinctUntilChanged drops filter updates that leave the venue area unchanged.
        val legendVisibleFlow = remember(listingsFiltersFlow) {
            listingsFiltersFlow.map { it.venueAreaId }.distinctUntilChanged()
        }
        // Null until the first filter emission arrives.
        val legendState = legendVisibleFlow.collectAsState(initial = null)

        val legendHeightPx = remember { mutableIntStateOf(0) }
        // Extra space for the legend plus 8dp spacing, passed to the map. It stays 0dp until the
        // legend has been measured.
        val additionalOffsetHeightDp = if (legendHeightPx.intValue > 0) {
            legendHeightPx.intValue.toDp() + 8.dp
        } else {
            0.dp
        }

        // A provider lambda lets the map read the progress when it needs it instead of receiving a
        // value at composition.
        val minimizeProgressProvider = remember(minimizeProgress) {
            { minimizeProgress.value }
        }

        // ---- map ----
        EventScreenMap(
            event,
            screenState,
            mapController,
            mapStateFlow,
            listingsFlow,
            logger,
            noParallelismDispatcher,
            parallelDispatcher,
            this,
            collapsedOffsetDp,
            additionalOffsetHeightDp,
            sheetPivot,
            minimizeProgressProvider,
            mapGestureState,
            parkingGestureTracker,
            onListingSelected,
            isFilterEnabled,
            isLegendEnabled,
            !shownAnchorIsExpanded.value,
            sheetStartFade.value,
        )

        // The legend only exists for an expandable sheet whose venue areas are enabled.
        if (isSheetExpandable) {
            // ---- venue area legend ------------------------------------------------------
            val venueAreas = listingVenueAreas?.takeIf {
                it.isEnabled
            }?.venueAreas

            if (venueAreas != null) {
                // Distance the legend sits above the sheet's top edge, equal to its measured
                // height plus 8dp.
                val legendTopPaddingPx = 8.dp.toPx() + legendHeightPx.intValue

                val legendOpacity = animateFloatAsState(
                    targetValue = if (sheetStartFade.value) 1f else 0f,
                    label = "legendMapAlpha",
                )

                // Fades the legend out as the sheet moves up over it
                val legendAlpha = remember(footerHeightPx, legendTopPaddingPx) {
                    // For example, with footer 200, padding 116 and offset 258, the result is 58 /
                    // 116 = 0.5, multiplied by the fade-in opacity. The legend is fully
                    // transparent once the sheet reaches the footer.
                    derivedStateOf {
                        ((anchoredOffset.value - footerHeightPx) / legendTopPaddingPx).coerceIn(0f, 1f) *
                            legendOpacity.value
                    }
                }

                // Derived so that modifier swaps recompose only when visibility flips, not on
                // every alpha change.
                val legendShown = remember(legendAlpha) {
                    derivedStateOf {
                        legendAlpha.value > 0f
                    }
                }

                // Remembered per controller so the mapped flow is not rebuilt on recomposition.
                val legendListings = remember(mapController) {
                    mapController.listings().map { it.listings }
                }

                // Rebuilt when any key changes, although only onVenueAreaSelected is used inside.
                val onLegendSelectionChanged: (Long?) -> Unit = remember(
                    screenState,
                    onVenueAreaSelected,
                    listingVenueAreas,
                ) {
                    { venueAreaId -> onVenueAreaSelected(venueAreaId) }
                }

                EventVenueAreaLegendComposables.Legend(
                    event.id,
                    legendTitle,
                    listingVenueAreas,
                    legendState.value,
                    legendVisibleFlow,
                    legendListings,
                    onLegendSelectionChanged,
                    Modifier
                        .padding(horizontal = 20.dp)
                        .onSizeChanged { size -> legendHeightPx.intValue = size.height }
                        .graphicsLayer {
                            // Places the legend's top at the sheet's top edge minus the legend
                            // height and spacing, so it rides just above the sheet.
                            translationY = anchoredOffset.value - legendTopPaddingPx
                            alpha = legendAlpha.value
                        }
                        .then(
                            if (legendShown.value) {
                                Modifier
                            } else {
                                // Hidden legend takes no touches and is skipped by accessibility
                                Modifier
                                    .clearAndSetSemantics { }
                                    .pointerInput(Unit) {
                                        // Consumes every pointer event for as long as the legend
                                        // is hidden, so taps never reach whatever is drawn beneath
                                        // it. The coroutine ends when this modifier is swapped
                                        // out.
                                        awaitPointerEventScope {
                                            while (true) {
                                                awaitPointerEvent().changes.forEach { it.consume() }
                                            }
                                        }
                                    }
                            },
                        ),
                )
            }
        }

        // ---- bottom sheet of listings ------------------------------------------------
        val nestedScrollConnection = remember(
            anchoredConsumer,
        ) {
            // Rebuilt only for a new consumer. It lets the sheet take vertical scroll deltas
            // before or after the list, within the sheet's bounds.
            consumeSwipeWithinBottomSheetBoundsNestedScrollConnection(anchoredConsumer, Orientation.Vertical)
        }

        // Translating in the graphics layer moves the sheet without relayout. The bottom padding
        // covers the footer height plus the measured back-to-map box, so the last items can scroll
        // clear of both.
        EventScreenBottomSheet(
            modifier = Modifier
                .fillMaxHeight()
                .nestedScroll(nestedScrollConnection)
                .graphicsLayer { translationY = anchoredOffset.value },
            contentPadding = PaddingValues(bottom = footerHeightPx.toDp() + bottomContentHeightPx.intValue.toDp()),
        ) {
            // Shares the consumer, progress, corner radius, mover and list state with the sheet
            // body, so drags and anchor requests from inside the sheet use the same state as this
            // screen.
            EventListingsSheetContent(
                anchoredConsumer,
                minimizeProgress,
                roundedness,
                animateSheetTo,
                isSheetExpandable,
                showingFakeListingsSheetAnchor,
                listingsProps,
                onTrustSignalClick,
                listState,
                trustSignalProps,
            )
        }

        // ---- account for top bar ------------------------------------------------
        val toolbarElevation by animateDpAsState(
            targetValue = if (shownAnchorIsExpanded.value && !isLazyAtStart.value) {
                // The shadow appears only while the sheet is fully expanded and the list is
                // scrolled away from its first item.
                8.dp
            } else {
                0.dp
            },
            label = "toolbarShadow",
        )

        // The toolbar reads collapse progress through this lambda rather than receiving a snapshot
        // value.
        val collapseProgressProvider = remember(collapseProgress) {
            { collapseProgress.value }
        }

        // Declared after the sheet, so the Box draws it on top of the sheet.
        EventUiToolbar(
            Modifier
                .graphicsLayer { shadowElevation = toolbarElevation.toPx() },
            screenState.uiToolbarState,
            toolbarTitle,
            toolbarSubtitle,
            collapseProgressProvider,
            pillBarProps,
            event,
            toolbarFlow,
            isToolbarVisible,
            onBackToList,
            onMapToggle,
            isBackEnabled,
        )

        // ---- Global edge to edge content OUTSIDE of the drawer ------------------------------------------
        val hasListings = screenProps is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed &&
            screenProps.listingsProps is EventUiPresentation.ListingsProps.ListingsAvailable

        // Remembered per screenProps. Since the argument is a plain value, the derived state only
        // changes when the props themselves change.
        val backToMapVisibility = remember(screenProps) {
            derivedStateOf {
                mapDataStateFor(screenProps)
            }
        }

        // The button shows only with a fully expanded, expandable sheet that has listings and map
        // data that is neither missing nor failed.
        val backToMap = isSheetExpandable &&
            hasListings &&
            backToMapVisibility.value !is MapDataState.NoMap &&
            backToMapVisibility.value !is MapDataState.Error &&
            shownAnchorIsExpanded.value
        // The click only sets this flag, and the effect below does the suspending work.
        val isBackToMapActive = remember { mutableStateOf(false) }

        // Scrolls to the top and collapses the sheet, then clears the flag. Clearing it restarts
        // the effect, which then does nothing.
        LaunchedEffect(isBackToMapActive.value) {
            if (isBackToMapActive.value) {
                listState.scrollToItem(0)
                animateSheetTo(ListingsSheetAnchor.COLLAPSED, true)
                isBackToMapActive.value = false
            }
        }

        // The measured height of this box feeds the sheet's bottom padding above.
        Box(
            modifier = Modifier
                .onSizeChanged { size -> bottomContentHeightPx.intValue = size.height }
                .align(Alignment.BottomCenter)
                .safeContentPadding(),
        ) {
            BackToMapButton(backToMap) { isBackToMapActive.value = true }
        }

        // Caller content is composed last, so it draws above everything else in the box.
        content()
    }
}
