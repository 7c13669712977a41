package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LegacyListingFiltersControllerImplGetFilteringObservable constructor(
  receiver: Any?)
  :
    FunctionReferenceImpl
    (
    1,
    receiver,
    LegacyListingFiltersControllerImpl::class.java,
    "getFilteringObservable",
    "getFilteringObservable(Lkotlin/Pair;)Lio/reactivex/Flowable;",
    0
), Function1<Pair<LegacyListingsResponseMeta, LegacyListingFilters>, Any?> {
  override fun invoke(p1: Pair<LegacyListingsResponseMeta, LegacyListingFilters>): Flowable<MutableList<LegacyListing>> {
    val controller = this.receiver as LegacyListingFiltersControllerImpl
    val meta = p1.first
    val listingFilter = FilteringObservableListingFilter(controller, p1)
    // Capacity hint for toList, at least 1 since toList rejects 0, so an empty or null listings
    // list gives 1. For example, 40 listings reserve 40 slots even if only 5 pass the filter.
    val listingCount = (meta.response.listings?.size ?: 0).coerceAtLeast(1)
    val groupListings = GroupListingsFunction(controller, p1)
    // Filters, then collects into one list so grouping runs once per meta and filters pair. If
    // every listing is rejected, one empty list is still emitted.
    return Flowable.fromIterable(meta.response.listings ?: emptyList())
        .filter { listingFilter(it) }
        // Collect the filtered listings into a single list sized for all listings
        .compose(FlowableTransformer<LegacyListing, MutableList<LegacyListing>> { upstream ->
          upstream.toList(listingCount).toFlowable()
        })
        .map { groupListings(it) }
  }
}
