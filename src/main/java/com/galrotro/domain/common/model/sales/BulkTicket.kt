/*
 * Pairs a ticket id with its list of meta entries, read from the ticket_id and ticket_meta JSON
 * keys and parcelable on Android.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BulkTicket(
    @SerialName("ticket_id")
    val ticketId: String,
    @SerialName("ticket_meta")
    val ticketMetas: List<BulkTicketMeta>,
) : Parcelable
