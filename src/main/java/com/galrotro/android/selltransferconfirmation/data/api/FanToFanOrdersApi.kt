/*
 * Declares the Retrofit PUT that fulfills a fan-to-fan order, with the display id in the path and
 * the request sent as the body.
 */
package com.galrotro.android.selltransferconfirmation.data.api

import com.galrotro.android.selltransferconfirmation.data.api.model.FanToFanOrderFulfillmentRequest
import com.galrotro.android.selltransferconfirmation.data.api.model.FanToFanOrderFulfillmentResponse
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface FanToFanOrdersApi {
    @PUT("fan-to-fan/orders/{orderDisplayId}")
    suspend fun fulfillOrder(
        @Path("orderDisplayId") orderDisplayId: String,
        @Body request: FanToFanOrderFulfillmentRequest,
    ): FanToFanOrderFulfillmentResponse
}
