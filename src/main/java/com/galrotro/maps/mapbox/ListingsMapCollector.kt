/*
 * Turns each pair of filter map and optional applied code into a listings fetch, then emits the
 * response downstream, or null if the fetch fails.
 */
package com.galrotro.maps.mapbox

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsMapCollector(
    private val collector: FlowCollector<ListingsResponse?>,
    private val impl: MapDataControllerImpl,
) : FlowCollector<Pair<Map<*, *>, Option<*>>> {
    override suspend fun emit(value: Pair<Map<*, *>, Option<*>>) {
        // With no event response loaded, the request falls back to event id 0.
        val result = impl.listingsRepository
            .getListings(
                impl.eventResponse.value?.id ?: 0L,
                impl.sixpackClientId,
                value.first,
                value.second.let { option ->
                    when (option) {
                        // No applied code sends an empty code string; a Some holding anything
                        // other than an AppliedCode throws on the cast.
                        None -> ""
                        is Some -> (option.t as AppliedCode).code
                    }
                },
                impl.market,
            )

        val response = when (result) {
            is Either.Right -> result.b
            is Either.Left -> {
                // Failure sets the request state to ERROR and logs before emitting null, so
                // downstream still gets exactly one value per request.
                impl.listingsRequestState.value = RequestState.ERROR
                impl.logger.e("MapboxMapDataController", "Error fetching listings: ", result.a)
                null
            }
        }

        collector.emit(response)
    }
}
