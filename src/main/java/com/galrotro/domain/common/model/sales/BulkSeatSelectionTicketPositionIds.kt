/*
 * Pairs a description with a list of ticket position ids, in serializable and Parcelable form.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id list is read and written under the key "ticket_position_ids"; description keeps its own
 * name.
 */
@Serializable
@Parcelize
data class BulkSeatSelectionTicketPositionIds(
    val description: String,
    @SerialName("ticket_position_ids")
    val ticketPositionIds: List<Int>
) : Parcelable
