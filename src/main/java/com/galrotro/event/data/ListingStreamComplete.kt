/*
 * Records a finished listings fetch by setting the currency, marking the shared request state
 * complete, then publishing the response.
 */
package com.galrotro.event.data

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.ListingsResponse

internal suspend fun MapDataControllerImpl.onListingResponse(
    response: ListingsResponse,
) {
    // A response without a currency code falls back to USD.
    currencyHolder.state.value = response.currencyCode ?: CurrencyCode.USD
    listingsRequestState.value = RequestState.COMPLETE
    listingsResponse.value = response
}
