/*
 * Maps each transaction kind to the lowercase string used for it in serialized form, so a value
 * such as "user_ingestion" reads as USER_INGESTION.
 */
package com.galrotro.api.model.transactions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the type of a transaction.
 */
@Serializable
public enum class TransactionType {
    @SerialName("purchase")
    PURCHASE,

    @SerialName("transfer")
    TRANSFER,

    @SerialName("sale")
    SALE,

    @SerialName("listing")
    LISTING,

    @SerialName("user_ingestion")
    USER_INGESTION,

    @SerialName("third_party_fulfillment")
    THIRD_PARTY_FULFILLMENT,
}
