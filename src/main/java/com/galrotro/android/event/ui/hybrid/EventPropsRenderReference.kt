/*
 * Turns one event presentation state into view updates on the toolbar pill bar, the vertical
 * listings sheet, the error overlay, the map-mode button, both listing lists and the map, all
 * reached through the fragment's hybridUiManager. It first derives flags from the props, then
 * applies them in a fixed order: sheet lock and toolbar style, error overlay and retry click,
 * map-mode button, list contents, then map visibility. isDraggable is written several times along
 * this path, so the last write wins. A failure, empty-state or no-map step can turn off dragging
 * that the lock check allowed.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.maps.hybrid.HybridMapState

/**
 * Renders the given [HybridUiPresentation.EventProps] onto the toolbar, the listing lists and the map
 * handled by the [HybridUiManager].
 */
internal class EventPropsRenderReference(
    private val fragment: HybridMapboxUiEventFragment
) : (HybridUiPresentation.EventProps) -> Unit {
    override fun invoke(props: HybridUiPresentation.EventProps) {
        // Inside apply, hybridUiManager and showAccessCodeBottomSheet resolve on the fragment.
        fragment.apply {
            // Bound to this fragment, so the empty-state track callback below calls it with the
            // props of this render.
            val onTrackingToggled = fragment::onTrackingToggled
            val onClearActiveAndAllPreviouslySelectedFilters = fragment::onClearActiveAndAllPreviouslySelectedFilters
            val expandedEventVerticalListingState = HybridEventVerticalListingsBehavior.PositionalState.EXPANDED

            // This state is not ListingsOrMapNonFailed, so validEventProps below is null for it.
            // validEventProps is also null for loading, failure and past-event props.
            val hasListingsAndMapBothFailed = props is HybridUiPresentation.EventProps.UpcomingEvent.ListingsAndMapBothFailed
            // Read once for the map visibility step at the end; it may be null, which that step
            // treats like a shown map.
            val mapState = HybridUiManager.getMapState(props)
            val validEventProps =
                props as? HybridUiPresentation.EventProps.UpcomingEvent.ListingsOrMapNonFailed

            // Null whenever validEventProps is null. Because null is not a Failure, the pill bar
            // then stays shown; for example, Loading props give null here and showPillBar true.
            val validListingsProps = validEventProps?.listingsProps

            hybridUiManager.binding.hybridUiToolbar.showPillBar = validListingsProps !is HybridUiPresentation.ListingsProps.Failure

            // the list is locked in place while loading or when listings failed
            val isListingsLocked = hasListingsAndMapBothFailed || props is HybridUiPresentation.EventProps.Loading || validListingsProps is HybridUiPresentation.ListingsProps.Failure

            // First value only; later branches may set it to false again.
            hybridUiManager.verticalListingBehavior.isDraggable = !isListingsLocked

            // The whole listing area is hidden when both failed, and the combined error view below
            // takes its place.
            hybridUiManager.binding.listingListParent.isVisible = !hasListingsAndMapBothFailed

            // A locked sheet keeps the toolbar in its expanded style, while a draggable one lets
            // the toolbar follow scrolling.
            hybridUiManager.verticalListingBehavior.toolbarAdjustmentStyle = if (isListingsLocked) {
                HybridEventVerticalListingsBehavior.ToolbarAdjustmentStyle.EXPANDED
            } else {
                HybridEventVerticalListingsBehavior.ToolbarAdjustmentStyle.SCROLL
            }

            val validListingsAndMapFailure =
                props as? HybridUiPresentation.EventProps.UpcomingEvent.ListingsAndMapBothFailed

            // Null unless both listings and map failed.
            val onRetryListingsAndMapBothFailed = validListingsAndMapFailure?.retry

            hybridUiManager.binding.listingsAndMapError.isVisible = hasListingsAndMapBothFailed

            // The listener is set again on every render. With a null retry the safe call makes a
            // click do nothing.
            hybridUiManager.binding.listingsAndMapFailedButton.setOnClickListener { onRetryListingsAndMapBothFailed?.invoke() }

            // the map mode button is only offered when listings are available and a map is shown
            val hasListingsAndMapNonFailed = validListingsProps is HybridUiPresentation.ListingsProps.ListingsAvailable
                    && HybridUiManager.getMapState(props) !is HybridMapState.NoMap
                    && HybridUiManager.getMapState(props) !is HybridMapState.NoMapWithSectionOrRowImages
                    && HybridUiManager.getMapState(props) !is HybridMapState.Error

            if (hasListingsAndMapNonFailed) {
                hybridUiManager.verticalListingBehavior.addBottomSheetCallback(hybridUiManager.listingsListMapModeFabBottomSheetCallback)

                // The button shows only if the sheet is already expanded when this runs.
                if (hybridUiManager.verticalListingBehavior.state == expandedEventVerticalListingState) {
                    hybridUiManager.binding.mapModeButton.isVisible = true
                    hybridUiManager.binding.mapModeButton.show()
                } else {
                    // isGone is set only after the hide animation reports onHidden, so the button
                    // keeps its layout space until it has animated out.
                    hybridUiManager.binding.mapModeButton.hide(object : ExtendedFloatingActionButton.OnChangedCallback() {
                        override fun onHidden(extendedFab: ExtendedFloatingActionButton?) {
                            hybridUiManager.binding.mapModeButton.isGone = true
                        }
                    })
                }
            } else {
                hybridUiManager.verticalListingBehavior.removeBottomSheetCallback(hybridUiManager.listingsListMapModeFabBottomSheetCallback)
                // Here the button is removed at once, with no animation.
                hybridUiManager.binding.mapModeButton.isGone = true
            }

            when {
                // Branch order matters: top-level failure, loading and past-event states are
                // checked before the upcoming-event listings. Both-failed props are handled by the
                // earlier steps, and any other props type throws.
                props is HybridUiPresentation.EventProps.Failure.RetriableFailure -> {
                    // Overrides the lock-based value set earlier.
                    hybridUiManager.verticalListingBehavior.isDraggable = false
                    // Only the main list gets the failure model; the selected-marker list keeps
                    // whatever it last showed.
                    hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.RetriableFailure(props.retry))
                }
                props is HybridUiPresentation.EventProps.Loading -> {
                    // Both lists show loading so neither keeps stale listings.
                    hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.Loading)
                    hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(HybridVerticalListingListView.Model.Loading)
                }

                props is HybridUiPresentation.EventProps.PastEvent -> {
                    hybridUiManager.verticalListingBehavior.isDraggable = false
                    // The !! throws if a past event carries no performer, so PastEvent props must
                    // always have one.
                    hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.EventExpired(props.performer!!.name))
                }

                // validEventProps is smart-cast to non-null in this branch.
                validEventProps != null -> {
                    // unmapped list rows are used without a map or when the event's taxonomy asks for them
                    val useUnmappedListRows = HybridUiManager.getMapState(props) is HybridMapState.NoMap
                            || HybridUiManager.getMapState(props) is HybridMapState.Error
                            || validEventProps.event.taxonomyType.suppressesListingImages

                    // Each listings state decides the sheet's drag setting and the models of the
                    // main and selected-marker lists.
                    when (val verticalProps = validEventProps.listingsProps) {
                        is HybridUiPresentation.ListingsProps.ListingsAvailable -> {
                            // Set explicitly even though the lock check already allows it here,
                            // because these props are neither loading nor failed.
                            hybridUiManager.verticalListingBehavior.isDraggable = true

                            // toolbarHeight is read from the toolbar at render time, so a change
                            // to the toolbar's height only reaches the list on the next render.
                            hybridUiManager.binding.verticalListingsListView.update(
                                HybridVerticalListingListView.Model.Listings.AllListings(
                                    listings = verticalProps.listings,
                                    returnPolicy = verticalProps.returnPolicy,
                                    eventPromotionViewModel = verticalProps.promotions,
                                    sortMethod = verticalProps.sortMethod,
                                    isSge = validEventProps.event.isOpenEvent,
                                    isPrimaryOnly = verticalProps.isPrimaryOnly,
                                    isPrimaryFilterEnabled = verticalProps.isPrimaryFilterEnabled,
                                    unmapped = useUnmappedListRows,
                                    toolbarHeight = hybridUiManager.binding.hybridUiToolbar.filledStateStackedHeight,
                                    showFeeAmount = validEventProps.event.displayConfig.itemizationRequired
                                )
                            )

                            // With no selected marker the second list gets Unselected; otherwise
                            // it gets Selected with exactly those listings.
                            val listingsInBounds =
                                when (val selectedMarkerListings = verticalProps.selectedMarkerListings) {
                                    null -> HybridVerticalListingListView.Model.Listings.SelectedListings.Unselected
                                    else -> HybridVerticalListingListView.Model.Listings.SelectedListings.Selected(
                                        listings = selectedMarkerListings
                                    )
                                }

                            // The selected-marker list uses the same sort, row style and fee flag
                            // as the main list, so both render listings alike.
                            hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(
                                HybridVerticalListingListView.Model.Listings.SelectedMarkerListings(
                                    listingsInBounds,
                                    sortMethod = verticalProps.sortMethod,
                                    unmapped = useUnmappedListRows,
                                    toolbarHeight = hybridUiManager.binding.hybridUiToolbar.filledStateStackedHeight,
                                    showFeeAmount = validEventProps.event.displayConfig.itemizationRequired
                                )
                            )
                        }
                        is HybridUiPresentation.ListingsProps.Failure.RetriableFailure -> {
                            // Same as the top-level retriable failure: dragging is off and only
                            // the main list shows the retry.
                            hybridUiManager.verticalListingBehavior.isDraggable = false
                            hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.RetriableFailure(verticalProps.retry))
                        }
                        is HybridUiPresentation.ListingsProps.Loading -> {
                            // The event is known but its listings are still loading, so both lists
                            // show loading.
                            hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.Loading)
                            hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(HybridVerticalListingListView.Model.Loading)
                        }
                        is HybridUiPresentation.ListingsProps.NoListings.EventHasNoListings -> {
                            hybridUiManager.verticalListingBehavior.isDraggable = false
                            // Tracking is toggled with the current props. Access codes are offered
                            // only for open events and count as applied when currentAccessCode is
                            // non-null. The modal opens with a null second argument and the
                            // empty-state origin.
                            hybridUiManager.binding.verticalListingsListView.update(
                                HybridVerticalListingListView.Model.NoListings.EventHasNoListings(
                                    isTracking = verticalProps.isTracking,
                                    trackEventCallback = { onTrackingToggled(props) },
                                    supportsAccessCodes = validEventProps.event.isOpenEvent,
                                    isAccessCodeApplied = validEventProps.currentAccessCode != null,
                                    showAccessCodeModal = {
                                        showAccessCodeBottomSheet(validEventProps.event, null, TsmEnumEventAccessCodeModalUiOrigin.EVENT_EMPTY_STATE_SCREEN)
                                    }
                                )
                            )
                        }
                        is HybridUiPresentation.ListingsProps.NoListings.RowOrSectionHasNoListings -> {
                            hybridUiManager.verticalListingBehavior.isDraggable = false
                            // Both lists get the same empty model, each carrying the action that
                            // clears the selected marker.
                            hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.NoListings.RowOrSectionHasNoListings(verticalProps.clearSelectedMarker))
                            hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(HybridVerticalListingListView.Model.NoListings.RowOrSectionHasNoListings(verticalProps.clearSelectedMarker))
                        }
                        is HybridUiPresentation.ListingsProps.NoListings.ViewportHasNoListings -> {
                            hybridUiManager.verticalListingBehavior.isDraggable = false
                            // Both lists offer resetZoom so the user can widen the viewport.
                            hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.NoListings.ViewportHasNoListings(verticalProps.resetZoom))
                            hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(HybridVerticalListingListView.Model.NoListings.ViewportHasNoListings(verticalProps.resetZoom))
                        }
                        is HybridUiPresentation.ListingsProps.NoListings.FiltersHasNoListings -> {
                            hybridUiManager.verticalListingBehavior.isDraggable = false
                            // Unlike the other empty states, this model takes no action.
                            hybridUiManager.binding.verticalListingsListView.update(HybridVerticalListingListView.Model.NoListings.FiltersHasNoListings)
                            hybridUiManager.binding.verticalSelectedMarkerListingsListView.update(
                                HybridVerticalListingListView.Model.NoListings.FiltersHasNoListings
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // No list update here; the overlay and the hidden listing area were set above.
                hasListingsAndMapBothFailed -> Unit

                else -> throw NoWhenBranchMatchedException()
            }

            // when listings and map both failed, the map visibility is left as it is
            if (!hasListingsAndMapBothFailed) {
                // This when has no else, so any map state it does not name leaves map visibility
                // unchanged.
                when {
                    // without a map the page is list-only and not draggable
                    mapState == HybridMapState.NoMap || mapState is HybridMapState.Error || mapState == HybridMapState.NoMapWithSectionOrRowImages -> {
                        // Without a map the sheet is forced expanded and fixed, overriding every
                        // earlier isDraggable write.
                        hybridUiManager.verticalListingBehavior.isDraggable = false
                        hybridUiManager.verticalListingBehavior.state = expandedEventVerticalListingState
                        hybridUiManager.binding.galrotroMap.isVisible = false
                    }
                    // A null map state takes the same path as a loaded or loading map, so the map
                    // stays visible.
                    mapState == HybridMapState.Loaded || mapState == HybridMapState.Loading || mapState == null -> {
                        hybridUiManager.binding.galrotroMap.isVisible = true
                    }
                }
            }
        }
    }
}
