/*
 * Combines the view lists, filtered listings, listings response, filter and pricing state, return
 * policy, promotions and an optional map config id into the listings props the screen renders. The
 * tuple unpacks into view lists, filtered listings, response and a filters-applied flag, and the
 * triple into pricing option, sort method and a primary-only flag. A selected marker list switches
 * to selected-marker mode; an ordered chain of checks then picks an empty, loading or available
 * state. Only the available state builds a ListingMapper and maps listings through it.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Option
import arrow.core.Tuple4
import arrow.core.toOption

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.filters.ListingSortOptionDeterminer
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption

internal class ListingsPropsMapper(
    private val presentation: EventUiPresentation,
    private val pricingHelper: PricingHelper,
    private val event: Event,
) : (
    Tuple4<
        EventUiPresentation.ListingsViewLists,
        List<Listing>,
        ListingsResponse,
        Boolean,
    >,
    Triple<PricingOption, ListingSortMethod, Boolean>,
    ReturnPolicy,
    Boolean,
    List<EventPromotionViewModel>,
    Option<Long>,
) -> EventUiPresentation.ListingsProps {
    override fun invoke(
        tuple: Tuple4<
            EventUiPresentation.ListingsViewLists,
            List<Listing>,
            ListingsResponse,
            Boolean,
        >,
        secondary: Triple<PricingOption, ListingSortMethod, Boolean>,
        returnPolicy: ReturnPolicy,
        isTrackEvent: Boolean,
        promotions: List<EventPromotionViewModel>,
        optimalMapConfigIdOption: Option<Long>,
    ): EventUiPresentation.ListingsProps {
        val (viewLists, filteredListings, listingsResponse, filtersApplied) = tuple
        val (pricingOption, sortMethod, primaryOnly) = secondary
        val bucketLabels = listingsResponse.bucketLabels
        val pills = listingsResponse.pills

        // Any non-null selected-marker list, even an empty one, picks SELECTED_MARKER mode;
        // otherwise the full list drives ALL mode.
        val (viewMode, viewListings) = when {
            viewLists.selectedMarkerListings != null -> EventUiPresentation.ListingsViewMode.SELECTED_MARKER to viewLists.selectedMarkerListings
            else -> EventUiPresentation.ListingsViewMode.ALL to viewLists.allListings
        }

        // An empty option gives null, which leaves the row and section thumbnails unset for every
        // mapped listing.
        val mapConfigId = optimalMapConfigIdOption.orNull()

        // The first true branch wins, so a response with no listings at all is reported before any
        // view-specific empty state.
        val props = when {
            listingsResponse.listings.isEmpty() -> EventUiPresentation.ListingsProps.NoListings.EventHasNoListings(
                showAlert = isTrackEvent
            )

            // An empty selected marker gets the row-or-section message with a callback bound to
            // the presentation.
            viewMode == EventUiPresentation.ListingsViewMode.SELECTED_MARKER && viewListings.isEmpty() -> {
                EventUiPresentation.ListingsProps.NoListings.RowOrSectionHasNoListings(
                    callback = RowOrSectionHasNoListingsAction(presentation = presentation)
                )
            }

            // Filters are named as the cause only when they are applied and leave nothing.
            viewListings.isEmpty() && filtersApplied && filteredListings.isEmpty() -> {
                EventUiPresentation.ListingsProps.NoListings.FiltersHasNoListings(
                    showAlert = isTrackEvent
                )
            }

            // Listings pass the filters but the all-listings view list is empty, so the callback
            // offers a map zoom-out.
            viewMode == EventUiPresentation.ListingsViewMode.ALL &&
                viewLists.allListings.isEmpty() &&
                filteredListings.isNotEmpty() -> {
                EventUiPresentation.ListingsProps.NoListings.ViewportHasNoListings(
                    callback = MapZoomOutAction(presentation = presentation)
                )
            }

            // The only case left here is ALL mode with no view listings, no filtered listings and
            // filters not applied.
            viewListings.isEmpty() -> {
                EventUiPresentation.ListingsProps.Loading
            }

            else -> {
                val listingMapper = ListingMapper(
                    presentation = presentation,
                    pricingHelper = pricingHelper,
                    dealQualityBuckets = bucketLabels,
                    pricingOption = pricingOption,
                    pills = pills,
                    mapConfigId = mapConfigId,
                    event = event,
                    listingsResponse = listingsResponse,
                )

                // Both lists use the same mapper; the all-listings data is kept even in
                // selected-marker mode, and the selected list stays null in ALL mode.
                val listingViewData = viewLists.allListings
                    .map(listingMapper)

                val selectedMarkerViewData = viewLists.selectedMarkerListings?.map(listingMapper)

                // Only the first element of the returned pair is used as the sort option.
                val selectedSortOption = ListingSortOptionDeterminer.determineSortOption(
                    presentation.listingSortOptions,
                    sortMethod.toOption(),
                    listingsResponse,
                )

                // Only the first promotion is shown; an empty list gives null.
                EventUiPresentation.ListingsProps.ListingsAvailable(
                    viewMode = viewMode,
                    returnPolicy = returnPolicy,
                    allListings = listingViewData,
                    selectedMarkerListings = selectedMarkerViewData,
                    sortOption = selectedSortOption.first,
                    hasPrimaryOnlyFilter = primaryOnly,
                    hasPrimaryOnlyFilterVisible = listingsResponse.primaryListingFilterConfig.showPrimaryFilter,
                    promotionModel = promotions.firstOrNull(),
                )
            }
        }

        return props
    }
}
