/*
 * Holds one transaction from a Spreedly transaction response and decodes it with
 * kotlinx.serialization. Snake_case JSON keys map to Kotlin names through @SerialName, and both
 * timestamps go through LocalDateSerializer.
 */
package com.galrotro.spreedly.model

import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each JSON key is optional: a missing "state" decodes as null,
 * and a missing "succeeded" decodes as false.
 */
@Serializable
data class SpreedlyTransactionResponseTransaction(
    @SerialName("created_at")
    @Serializable(with = LocalDateSerializer::class)
    var createdOn: Date? = null,
    @SerialName("updated_at")
    @Serializable(with = LocalDateSerializer::class)
    var updatedOn: Date? = null,
    var succeeded: Boolean = false,
    var state: SpreedlyTransactionState? = null,
    var token: String? = null,
    @SerialName("transaction_type")
    var transactionType: SpreedlyTransactionType? = null,
    var message: String? = null,
    @SerialName("payment_method")
    var paymentMethod: SpreedlyPaymentMethod? = null
)
