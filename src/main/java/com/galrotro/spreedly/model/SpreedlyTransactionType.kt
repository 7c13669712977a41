package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kinds of transaction the app starts: vaulting a new card and recaching a stored one.
 */
@Serializable
enum class SpreedlyTransactionType(val apiValue: String) {
    @SerialName("AddPaymentMethod")
    ADD_PAYMENT_METHOD("AddPaymentMethod"),

    @SerialName("RecachePaymentMethod")
    RECACHE_PAYMENT_METHOD("RecachePaymentMethod"),
}
