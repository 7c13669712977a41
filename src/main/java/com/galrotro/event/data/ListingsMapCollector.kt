/*
 * Turns each pair of bucket map and optional applied code into one listings fetch for the
 * controller's current event and emits the result downstream. The controller supplies the logger,
 * request state, event, market, repository and price settings. Any failure sets the request state
 * to ERROR, is logged, and emits null.
 */
package com.galrotro.event.data

import arrow.core.Option
import arrow.core.getOrElse
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.FlowCollector

class ListingsMapCollector(
    private val downstream: FlowCollector<ListingsResponse?>,
    val impl: MapDataControllerImpl,
) : FlowCollector<Pair<Map<String, String>, Option<AppliedCode>>> {

    override suspend fun emit(value: Pair<Map<String, String>, Option<AppliedCode>>) {
        val logger = impl.logger
        val listingsRequestState = impl.listingsRequestState
        val (buckets, appliedCode) = value
        // The early return means no listings request is made without a device user id, but
        // downstream still receives null for this input.
        val deviceUserId = with(impl) {
            getDeviceUserId()
        }
            .getOrElse { error ->
                listingsRequestState.value = RequestState.ERROR
                logger.e("MapboxMapDataController", "Error getting device user id", error.failure)
                downstream.emit(null)
                return
            }

        // With no event loaded, event id 0 is requested.
        val requestedEventId = impl.eventResponse.value?.id ?: 0L

        // No applied code sends an empty coupon string, and the response's code is then
        // overwritten with the applied code or null.
        val response = impl.listingsRepository
            .getListings(
                eventId = requestedEventId,
                deviceUserId = deviceUserId,
                buckets = buckets,
                couponCode = appliedCode.fold({ "" }, { it.code }),
                market = impl.market,
                currencyCodeOverride = impl.priceDisplayHelper.currencyCodeOverride,
            )
            .onLeft { error ->
                listingsRequestState.value = RequestState.ERROR
                logger.e("MapboxMapDataController", "Error fetching listings: ", error)
            }
            .map { it.copy(code = appliedCode.orNull()?.code) }
            .getOrNull()

        // This runs on success and on a listings failure, so each input yields exactly one
        // emission.
        downstream.emit(response)
    }
}
