/*
 * Filters one listings response and emits the result as a Flowable. The input has the shape
 * ((ListingsResponse, Event), filters). The event and the whole pair go to two controller helper
 * factories: one builds the per-listing predicate, the other the final transform. That transform
 * is wrapped in ListingFiltersControllerImplLambda0 with code 2, so it must return a List.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import io.reactivex.Flowable
import io.reactivex.functions.BiConsumer
import java.util.concurrent.Callable

internal class ListingFiltersControllerImpl15(private val this_0 : ListingFiltersControllerImpl) : (Pair<*, *>) -> Flowable<*> {

    override fun invoke(pair: Pair<*, *>): Flowable<*>  {
        var prefiltered =  (pair.first as Pair<*, *>)
        val event = prefiltered.second as Event
        val listings = (prefiltered.first as ListingsResponse).listings
        // Each listing's predicate result is cast to Boolean, so a non-Boolean result throws
        // inside the stream.
        val matchesFilters = ListingFiltersControllerImplGetFilteringObservable1(this_0, event, pair)
        val size = ((pair.first as Pair<*, *>).first as ListingsResponse).listings.size
        // Matching listings are collected into a list sized for the unfiltered count
        return Flowable.fromIterable(listings)
            .filter { matchesFilters(it) as Boolean }
            .collect(Callable { ArrayList<Any?>(size) }, BiConsumer { list: ArrayList<Any?>, listing: Any? -> list.add(listing) })
            .toFlowable()
            .map(ListingFiltersControllerImplLambda0(2, ListingFiltersControllerImplGetFilteringObservable2(this_0, event, pair)))
    }
}
