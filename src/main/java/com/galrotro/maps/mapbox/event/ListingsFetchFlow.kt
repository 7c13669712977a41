/*
 * Turns one set of request parameters into a listings Flowable. It calls the listings API and maps
 * each result. For every mapped item it runs the pending handler and then the in-flight handler on
 * the controller, in that order. On any error it sets ERROR, logs the error, and ends this stream
 * empty instead of propagating the failure.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4

import com.galrotro.api.model.codes.AppliedCode

import io.reactivex.Flowable

/**
 * Fetches listings for a [Tuple4] holding the request parameters
 */
internal class ListingsFetchFlow(private val controller: MapDataControllerImpl) :
    (Any?) -> Any? {
    /**
     * The untyped input is cast unchecked to the four-part tuple. A None applied code is sent as
     * null, and a Some sends its code.
     */
    override fun invoke(input: Any?) =
        (input as Tuple4<Long, Map<String, Bucket>, Option<AppliedCode>, String>).let { (id, buckets, appliedCode, mapType) ->
            controller.listingsApi
                .getListingsV2(
                    id,
                    mapType,
                    buckets,
                    when (appliedCode) {
                        is None -> null
                        is Some -> appliedCode.t.code
                    }
                )
                .toFlowable()
                .map(ListingsMapper())
                .doOnNext(ListingsPendingHandler(controller))
                .doOnNext(ListingsInFlightHandler(controller))
                .doOnError(ListingStreamErrorHandler(controller))
                .onErrorResumeNext(Flowable.empty())
        }
}
