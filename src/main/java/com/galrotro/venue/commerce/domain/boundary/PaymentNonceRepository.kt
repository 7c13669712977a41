package com.galrotro.venue.commerce.domain.boundary

import com.galrotro.api.model.packaging.KSuccess
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Exchanges a stored payment method's token for a single-use nonce, authorized by the user's
 * permanent auth token.
 */
interface PaymentNonceRepository {
    suspend fun getByToken(paymentMethodToken: String, permanentAuthToken: ProtectedString): KSuccess<String>
}
