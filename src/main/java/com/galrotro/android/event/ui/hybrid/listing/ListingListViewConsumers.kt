/*
 * Applies listing-screen events to a ListingListView, with classId fixing the reaction when the
 * consumer is built. Branch 0 takes a NewListingsModel and rebuilds view.allItems from scratch:
 * optional banners, then one or two pinned listings plus a header, then the rest through
 * addListings. It recounts totalListings, passes the count and filter flags to the adapter as
 * ListingViewData, scrolls to a pending initialListing and refreshes the adapter. The other
 * branches toggle the loading and error views, scroll to the top or refresh the adapter. Android
 * views are changed directly, so accept belongs on the main thread.
 */
package com.galrotro.android.event.ui.hybrid.listing

import android.view.View
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.LegacyListingsComparatorsAndFiltering
import com.galrotro.maps.model.response.LegacyListingsResponse

import io.reactivex.functions.Consumer

// Consumer whose behaviour is selected by classId
class ListingListViewConsumers(
    val view: ListingListView,
    val classId: Int
    ) : Consumer<Any>
{
    /**
     * meta is cast without a check, so a payload of the wrong type for this classId throws
     * ClassCastException; every branch except 0 ignores meta.
     */
    override fun accept(meta: Any)
    {
        when (classId)
        {
            0 ->
                {
                    val model = meta as ListingListView.NewListingsModel
                    val filters = model.filters
                    val defaultFilters = filters.isDefaultFilters
                    val displayPromoCodeVoucherPin = filters.isPromoCodeEligiblePinned
                    val enableDealScore = filters.isDealScoreEnabled
                    val enablePrice = filters.isPriceEnabled
                    val quantity = filters.filterQuantity
                    val listings = model.listings
                    val newListings = listings.newListings
                    val firstListing = listings.firstListing
                    val secondListing = listings.secondListing
                    val currentSortingMethod = listings.currentSortingMethod
                    val showPrimarySecondaryDisambiguation = model.showPrimarySecondaryDisambiguation
                    val bucketNames = model.dealQuality.bucketNames

                    // allItems and totalListings are reset here, so each model replaces the
                    // previous list rather than appending to it.
                    view.currentListingsModel = model
                    view.hasSetListings = true
                    view.binding.listingLoading.listingLoading.hide()
                    view.allItems.clear()
                    view.totalListings = 0

                    // For an empty result the highlight is cleared and, unless the event has
                    // expired, the adapter is refreshed against the now-empty allItems.
                    if (newListings.isEmpty())
                    {
                        view.listener?.clearHighlightedListing()

                        if (!view.eventExpired)
                        {
                            view.listingsAdapter.notifyDataSetChanged()
                            view.updateListHeader()

                            if (!view.eventExpired)
                            {
                                val noTicketsWrap = view.binding.noTicketsWrap.noTicketsWrap
                                // The view is shown only when it is not visible and its dismissed
                                // flag is set; the non-empty path hides it under the opposite
                                // condition.
                                if (noTicketsWrap.visibility != View.VISIBLE && noTicketsWrap.dismissed) noTicketsWrap.show()
                            }

                            // Removing before posting leaves at most one pending
                            // checkFirstPosition in the queue, so quick successive updates don't
                            // stack runs.
                            view.removeCallbacks(view.checkFirstPosition)
                            view.post(view.checkFirstPosition)
                        }
                    }
                    else
                    {
                        // Every non-empty update reports seating completeness, so a later complete
                        // response clears an earlier missing-information state.
                        if (listings.seatingInformationAvailableForAll) view.listener?.clearMissingSeatInformation()
                        else view.listener?.onMissingSeatInformation()

                        // Banners and pinning apply only outside modal mode and when the first
                        // listing has no packagePriceType; otherwise the listings are added in
                        // order with nothing before them.
                        if (!view.isModal && firstListing.packagePriceType == null)
                        {
                            // The return-policy banner and pinning need default filters; with
                            // custom filters, only the promo banner can come before the plain
                            // list.
                            if (defaultFilters)
                            {
                                // add return policy banner if we should show one
                                val returnPolicy = model.returnPolicy
                                if (returnPolicy is LegacyListingsResponse.LegacyReturnPolicy.Eligible)
                                    view.allItems.add(returnPolicy)

                                // add promo code eligible banner that highlights a listing(s)
                                if (displayPromoCodeVoucherPin)
                                    view.allItems.add(LegacyListingRecyclerAdapter.PromoCodeEligibleBanner())

                                // A single listing has nothing to be pinned against, so it is
                                // updated with the final flag true, added through addListings and
                                // counted as 1.
                                if (newListings.size == 1)
                                {
                                    // only one listing
                                    view.updateListingForBestDealLowestPriceBestSeat(firstListing, currentSortingMethod, true)
                                    view.addListings(listOf(firstListing), currentSortingMethod, enableDealScore)

                                    view.totalListings++
                                }
                                else
                                {
                                    // Example: SORT_BY_PRICE gives SORT_BY_DEAL_SCORE as the
                                    // alternate, and any other method, including deal score, gives
                                    // SORT_BY_PRICE.
                                    val alternateSortMethod =
                                        if (currentSortingMethod == ListingSortMethod.SORT_BY_PRICE) ListingSortMethod.SORT_BY_DEAL_SCORE
                                        else ListingSortMethod.SORT_BY_PRICE

                                    // the first two listings can't be told apart under one of the sort methods
                                    val pinSingleListing = firstListing.id == secondListing.id ||
                                        LegacyListingsComparatorsAndFiltering.listingsComparator(currentSortingMethod, view.pricingHelper)
                                            .compare(firstListing, secondListing) == 0 ||
                                        LegacyListingsComparatorsAndFiltering.listingsComparator(alternateSortMethod, view.pricingHelper)
                                            .compare(firstListing, secondListing) == 0

                                    // firstIndex is the number of leading entries of newListings
                                    // left out of the addListings call; at 0, the whole list is
                                    // passed.
                                    var firstIndex = 0
                                    // A single pin is used when the first two listings share an id
                                    // or compare equal under either comparator. Example: with 5
                                    // listings, 1 pinned plus 4 from index 1 gives totalListings
                                    // 5.
                                    if (pinSingleListing)
                                    {
                                        // we should just show the first listing
                                        view.updateListingForBestDealLowestPriceBestSeat(firstListing, currentSortingMethod, true)
                                        view.allItems += firstListing
                                        view.totalListings++
                                        firstIndex = 1

                                        // The header comes after the pinned listing and before the
                                        // remaining listings.
                                        view.allItems.add(LegacyListingRecyclerAdapter.BestDealLowestPriceHeaderListing(newListings[0], bucketNames))
                                    }
                                    else if (!view.listingFiltersController.hasChangedSort() && enableDealScore && enablePrice)
                                    {
                                        // we should pin two listings to the top (best deal and lowest price)
                                        view.updateListingForBestDealLowestPriceBestSeat(firstListing, currentSortingMethod, false)
                                        // Two pins are used only when the sort has not been
                                        // changed and both deal score and price are enabled. The
                                        // first listing is tagged for the current sort and the
                                        // second for the alternate; only the second call passes
                                        // true.
                                        view.updateListingForBestDealLowestPriceBestSeat(secondListing, alternateSortMethod, true)
                                        view.allItems.add(firstListing)
                                        view.allItems.add(secondListing)

                                        // Both pinned rows are counted here, apart from the
                                        // listings that addListings adds below.
                                        view.totalListings += 2
                                        firstIndex = 1

                                        view.allItems.add(LegacyListingRecyclerAdapter.BestDealLowestPriceHeaderListing(newListings[0], bucketNames))
                                    }

                                    // Pinned paths append the listings from index 1 onward;
                                    // otherwise all listings are appended.
                                    view.addListings(newListings.subList(firstIndex, newListings.size), currentSortingMethod, enableDealScore)
                                    // With no pin, firstIndex stays 0; for example, 5 listings add
                                    // 5.
                                    view.totalListings += newListings.size - firstIndex
                                }
                            }
                            else
                            {
                                // add promo code eligible banner that highlights a listing(s)
                                if (displayPromoCodeVoucherPin)
                                    view.allItems.add(LegacyListingRecyclerAdapter.PromoCodeEligibleBanner())

                                // Custom filters skip pinning, so every listing is added in the
                                // current sort order.
                                view.addListings(newListings, currentSortingMethod, enableDealScore)
                                view.totalListings += newListings.size
                            }
                        }
                        else
                        {
                            view.addListings(newListings, currentSortingMethod, enableDealScore)
                            view.totalListings += newListings.size
                        }

                        val noTicketsWrap = view.binding.noTicketsWrap.noTicketsWrap
                        // This is the complement of the show condition in the empty path.
                        if (noTicketsWrap.visibility == View.VISIBLE || !noTicketsWrap.dismissed) noTicketsWrap.hide()

                        // This is set after totalListings is final, so the adapter receives the
                        // count including pinned rows.
                        view.listingsAdapter.listingViewData = ListingViewData(
                            view.totalListings,
                            quantity,
                            showPrimarySecondaryDisambiguation,
                            enableDealScore,
                            bucketNames,
                        )

                        val initialListing = view.initialListing
                        if (initialListing != null)
                        {
                            // The lookup uses the adapter's items, not allItems. When it finds
                            // nothing (-1), initialListing is kept for a later update to try
                            // again.
                            val index = view.listingsAdapter.items.indexOf(initialListing)

                            if (index > -1)
                            {
                                view.listingListLayoutManager.scrollToPositionWithOffset(index, 0)

                                // Clearing initialListing once the scroll happens makes the jump a
                                // one-time action.
                                view.previouslyClickedPosition = index
                                view.initialListing = null
                            }
                        }

                        view.clearHighlight(null, true)
                        // The refresh comes before checkFirstPosition is reposted, so the queued
                        // check runs after this refresh.
                        view.listingsAdapter.notifyDataSetChanged()
                        view.removeCallbacks(view.checkFirstPosition)
                        view.post(view.checkFirstPosition)
                    }
                }
            1 -> view.binding.listingLoading.listingLoading.hide()
            // The error view replaces the loading view only while the event has not expired and
            // the error is not already visible.
            2 -> if (!view.eventExpired && !ViewUtils.isVisible(view.binding.listingError.listingError))
            {
                view.binding.listingLoading.listingLoading.hide()
                view.binding.listingError.listingError.show()
            }
            3 -> view.listingListLayoutManager.scrollToPositionWithOffset(0, 0)
            4 -> view.listingsAdapter.notifyDataSetChanged()
            5 -> view.listingListLayoutManager.scrollToPositionWithOffset(0, 0)
            // The error view is hidden only if it is currently visible.
            6 -> if (ViewUtils.isVisible(view.binding.listingError.listingError)) view.binding.listingError.listingError.hide()
            else ->
                {
                    // Any unlisted classId shows loading and refreshes the header, unless the
                    // event has expired.
                    if (!view.eventExpired)
                    {
                        view.binding.listingLoading.listingLoading.show()
                        view.updateListHeader()
                    }
                }
        }
    }
}
