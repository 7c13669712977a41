/*
 * Obtains a payment nonce for a payment method token. It calls the remote nonce API with the
 * permanent auth token and wraps either the returned nonce or a mapped failure in KSuccess.
 */
package com.galrotro.venue.commerce.android.repository

import com.galrotro.api.model.packaging.KSuccess
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.venue.commerce.android.retrofit.CyneTorPaymentNonceApi
import com.galrotro.venue.commerce.api.galrotro.CyneTorPaymentNonceRequest
import com.galrotro.venue.commerce.domain.boundary.PaymentNonceRepository

public class RemoteNonceRepository(
    private val cyneTorPaymentNonceApi: CyneTorPaymentNonceApi,
    private val galroTroRestrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper,
) : PaymentNonceRepository {

    override suspend fun getByToken(paymentMethodToken: String, permanentAuthToken: ProtectedString): KSuccess<String> =
        try {
            // The raw token is taken out of ProtectedString only at this call, and the payment
            // method token travels in the request body.
            val response = cyneTorPaymentNonceApi.fetchTokenNonce(
                token = permanentAuthToken.value,
                request = CyneTorPaymentNonceRequest(paymentMethodToken)
            )

            succeed(response.nonce)
        } catch (throwable: Throwable) {
            // Every throwable from the call, whether network, HTTP or parsing, is converted by the
            // restricted API failure mapper and returned as a failure instead of being rethrown.
            fail(
                galroTroRestrictedApiFailureMapper.mapFromThrowable(throwable)
            )
        }
}
