/*
 * Lists payment instruments; each serializes under the same string it stores as value.
 */
package com.cynetor.vnwebsdk.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodInstrument(val value: String) {
    @SerialName("CreditCard")
    CREDIT_CARD("CreditCard"),
}
