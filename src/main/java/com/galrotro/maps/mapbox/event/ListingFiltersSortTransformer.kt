/*
 * Sorts each emitted listings list with the newest comparator from the controller's
 * sortComparator. It sorts again whenever either the list or the comparator changes.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

private class ListingFiltersSortTransformer(private val impl: ListingFiltersControllerImpl) : FlowableTransformer<List<Listing>, List<Listing>> {
    override fun apply(upstream: Flowable<List<Listing>>): Publisher<List<Listing>> {
        // combineLatest emits only after both sources have emitted once. LATEST keeps just the
        // newest comparator when downstream falls behind.
        return Flowable.combineLatest(upstream, impl.sortComparator.toFlowable(BackpressureStrategy.LATEST), { listings: List<Listing>, comparator: Comparator<Listing> ->
            Pair(listings, comparator)
        })
            .flatMap { listingsComparatorTuple ->
                Flowable.fromCallable {
                    // sortedWith returns a new list, so the upstream list keeps its order.
                    listingsComparatorTuple.first.sortedWith(listingsComparatorTuple.second)
                }
            }
    }
}
