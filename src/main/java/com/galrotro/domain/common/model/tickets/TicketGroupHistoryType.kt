/*
 * Lists the kinds of ticket group history events, each mapped to the lowercase snake_case string
 * that stands for it in serialized data.
 */
package com.galrotro.domain.common.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TicketGroupHistoryType {
    @SerialName("purchase")
    PURCHASE,

    @SerialName("transfer")
    TRANSFER,

    @SerialName("user_ingestion")
    USER_INGESTION,

    @SerialName("listing")
    LISTING,

    @SerialName("sale")
    SALE,

    @SerialName("third_party_fulfillment")
    THIRD_PARTY_FULFILLMENT
}
