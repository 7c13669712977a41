/*
 * Turns a response-and-filters pair into a stream that emits the filtered listings. Each listing
 * of the response is tested by GetFilteringObservableFilter. The compose step gets the unfiltered
 * count and must yield lists, because GroupListingsMapper then groups a whole list.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import io.reactivex.Flowable
import kotlin.jvm.internal.FunctionReferenceImpl

private class GetFilteringObservableFunction(receiver: ListingFiltersControllerImpl) :
    (Pair<ListingsResponse, ListingFilters>) -> Flowable<List<Listing>>, FunctionReferenceImpl(1, receiver, ListingFiltersControllerImpl::class.java, "getFilteringObservable", "getFilteringObservable(Lkotlin/Pair;)Lio/reactivex/Flowable;", 0) {
    override fun invoke(p1: Pair<ListingsResponse, ListingFilters>): Flowable<List<Listing>> {
        // The cast holds because the receiver given to the constructor is always the controller.
        val receiver = this.receiver as ListingFiltersControllerImpl
        return receiver.run {
            // The filter, count and grouping steps run in this order, so the count passed in is
            // taken before any listing is dropped.
            Flowable
                .fromIterable(p1.first.listings)
                .filter(GetFilteringObservableFilter(receiver, p1))
                .compose(PreFilteringListingsCounter(p1.first.listings.size))
                .map(GroupListingsMapper(receiver, p1))
        }
    }
}
