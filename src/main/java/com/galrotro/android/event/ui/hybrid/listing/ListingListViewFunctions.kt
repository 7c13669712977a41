/*
 * Derives values from a listings response or a list of listings, with classId fixing the branch
 * and the way target is cast. Branches 0 and 1 decide whether deal-score and price sorting are
 * enabled, and forced listingSortOptions state wins when present. Branch 2 enrolls the view's
 * sevenpackClient in the response's SWAPS experiment and turns the bucket into a return-policy
 * choice. The last branch re-sorts a list by the alternate sort method and returns a Flowable over
 * the result. Every result is returned as Any, so callers cast it back.
 */
package com.galrotro.android.event.ui.hybrid.listing

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.LegacyListingsComparatorsAndFiltering
import com.galrotro.maps.helper.LegacyListingsComparatorsAndFilteringTransformers
import com.galrotro.maps.mapbox.hybrid.HybridMapViewFunctions
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.LegacyListingsResponse

import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

// Mapping function whose behaviour is selected by classId
class ListingListViewFunctions(
    val target: Any,
    val classId: Int
) : Function<Any, Any>
{
    /**
     * meta and target are cast without a check; a payload or target of the wrong type for this
     * classId throws ClassCastException.
     */
    override fun apply(meta: Any): Any
    {
        return when (classId)
        {
            0 ->
                {
                    val view = target as ListingListView
                    meta as LegacyListingsResponseMeta
                    val response = meta.response
                    val listingSortOptions = view.listingSortOptions
                    // When shouldForce is set, the stored flag wins; otherwise the response's
                    // dealQualityEnabled decides.
                    if (listingSortOptions._state.shouldForce) listingSortOptions._state.sortByDealScoreEnabled
                    else response.dealQualityEnabled
                }
            1 ->
                {
                    val view = target as ListingListView
                    meta as LegacyListingsResponseMeta
                    val listingSortOptions = view.listingSortOptions
                    // Price sorting is enabled unless forced state says otherwise.
                    if (listingSortOptions._state.shouldForce) listingSortOptions._state.sortByPriceEnabled
                    else true
                }
            2 ->
                {
                    val view = target as ListingListView
                    meta as LegacyListingsResponseMeta
                    val response = meta.response
                    // Only the first experiment with SWAPS experience counts; a null list or no
                    // match leaves the name null.
                    val experimentName =
                        response.experiments
                            ?.firstOrNull { it.experience == LegacyListingsResponse.LegacyExperiment.Experience.SWAPS }
                            ?.experiment

                    // participate runs before getBucket, and only when an experiment name exists.
                    experimentName?.let { view.sevenpackClient.participate(it) }

                    // Without an experiment, the bucket falls back to control, which yields
                    // DontShow.
                    val experimentBucket = experimentName?.let { view.sevenpackClient.getBucket(it) } ?: "control"

                    if (experimentBucket == "control") {
                        LegacyListingsResponse.LegacyReturnPolicy.DontShow
                    } else {
                        val returnPolicyId = response.displayReturnPolicyId
                        // Eligible is built only when a policy id equals displayReturnPolicyId
                        // converted to Long.
                        val matchingReturnPolicy = if (returnPolicyId != null) {
                            // An id with no matching policy, or a null returnPolicies list,
                            // yields null and falls through.
                            response.returnPolicies
                                ?.firstOrNull { it.id == returnPolicyId.toLong() }
                                ?.let {
                                    LegacyListingsResponse.LegacyReturnPolicy.Eligible(
                                        it.id,
                                        it.returnUntil,
                                        it.summaryDisplayTitle,
                                        it.summaryDisplayBody,
                                        it.detailDisplayTitle,
                                        it.detailDisplayBody
                                    )
                                }
                        } else {
                            null
                        }

                        // The fallback order is the matching Eligible policy, then Ineligible with
                        // returnIneligibleText, then DontShow. Example: an id with no matching
                        // policy plus non-null text gives Ineligible.
                        matchingReturnPolicy
                            ?: response.returnIneligibleText?.let { LegacyListingsResponse.LegacyReturnPolicy.Ineligible(it) }
                            ?: LegacyListingsResponse.LegacyReturnPolicy.DontShow
                    }
                }
            else ->
                {
                    val listingController = target as BestDealLowestPriceListingControllerImpl
                    @Suppress("UNCHECKED_CAST")
                    val controllerPair = meta as Pair<List<LegacyListing>, ListingSortMethod>

                    // sort by the method that is not the current one
                    val sortMethod = controllerPair.second
                    // This uses the same alternate rule as the consumer: price maps to deal score,
                    // and anything else maps to price.
                    val alternateSortMethod =
                        if (sortMethod == ListingSortMethod.SORT_BY_PRICE) ListingSortMethod.SORT_BY_DEAL_SCORE
                        else ListingSortMethod.SORT_BY_PRICE
                    val comparator = LegacyListingsComparatorsAndFiltering.listingsComparator(
                        alternateSortMethod,
                        listingController.pricingHelper
                    )
                    // The trampoline scheduler runs work on the subscribing thread, so sorting
                    // happens synchronously on subscription.
                    val scheduler = Schedulers.trampoline()

                    // The Flowable is returned unsubscribed, so nothing is sorted until a caller
                    // subscribes; take(1) keeps only the first item from the flatMap.
                    Flowable.just(controllerPair.first)
                        .onBackpressureLatest()
                        .compose(LegacyListingsComparatorsAndFilteringTransformers(scheduler, scheduler, comparator, 0))
                        .flatMap(HybridMapViewFunctions(24))
                        .take(1)
                        .map(HybridMapViewFunctions(25))
                }
        }
    }
}
