package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.Listing
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler
import org.reactivestreams.Publisher

internal class ListingsComparatorsTransformer(
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val comparator: Comparator<Listing>
) : FlowableTransformer<List<Listing>, List<Listing>> {
    /**
     * The first onBackpressureLatest drops incoming lists that arrive while a sort is still
     * running.
     */
    override fun apply(flowable: Flowable<List<Listing>>): Publisher<List<Listing>> =
        flowable
            .observeOn(workScheduler).onBackpressureLatest()

            // sort the listings
            .map {
                // sortedWith is stable, so listings that compare equal keep their input order.
                it.sortedWith(comparator)
            }
            // skip results that did not change
            .distinctUntilChanged()
            // keep only the latest result when downstream is slow
            .onBackpressureLatest()

            // deliver on the publish scheduler
            .observeOn(publishScheduler)
}
