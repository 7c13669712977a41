/*
 * Wraps one payment method under the serialized key "payment_method", nesting it one level deep.
 */
package com.galrotro.spreedly.model.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SpreedlyPaymentMethodCreateRequest(
    @SerialName("payment_method") var paymentMethod: SpreedlyPaymentMethodCreateRequestPaymentMethod,
)
