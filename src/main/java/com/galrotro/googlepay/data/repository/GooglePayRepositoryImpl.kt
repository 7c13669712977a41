/*
 * Builds a card-only readiness request and asks the Google Pay payments client whether this device
 * can pay with it. Any exception while building or awaiting the request makes the answer false.
 */
package com.galrotro.googlepay.data.repository

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.galrotro.googlepay.core.repository.GooglePayRepository
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/**
 * Asks the payments client whether a card can be paid with Google Pay; a failed check counts as
 * not available.
 */
class GooglePayRepositoryImpl(
    private val paymentsClient: PaymentsClient,
) : GooglePayRepository {
    override suspend fun isGooglePayAvailable(): Boolean = runCatching {
        // The request is at API version 2.0 and allows cards authenticated by PAN_ONLY or
        // CRYPTOGRAM_3DS on four card networks.
        val request = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "allowedPaymentMethods",
                JSONArray().put(
                    JSONObject()
                        .put("type", "CARD")
                        .put(
                            "parameters",
                            JSONObject()
                                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                                .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA")),
                        ),
                ),
            )
        // A null task result is read as false, the same answer as an exception caught by
        // runCatching.
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString())).await() ?: false
    }.getOrDefault(false)
}
