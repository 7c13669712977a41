/*
 * Carries a ticket transfer request: recipient id, email and phone, ticket ids, quantity and price
 * per ticket, all nullable and mapped to snake_case JSON keys.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
data class TransferRequest(

    @SerialName("recipient_id")
    @JvmField
    val recipientId: String?,

    @SerialName("recipient_email")
    @JvmField
    val recipientEmail: String?,

    @SerialName("recipient_mobile_phone")
    @JvmField
    val recipientPhone: String?,

    @SerialName("ticket_ids")
    @JvmField
    val ticketIds: List<String>?,

    @SerialName("quantity")
    @JvmField
    val quantity: Int?,

    @SerialName("price_per_ticket")
    @Contextual
    @JvmField
    val pricePerTicket: BigDecimal?,
) : Parcelable
