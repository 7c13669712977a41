package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A single ticket entry; it is used in [ApiPartyTicketsRequest]
 *
 * @property ticketId The ticket_id of the ticket
 * @property reserveForHost The reserve_for_host flag, whether the ticket is reserved for the host
 */
@Parcelize
data class ApiPartyTicketRequest(
    @SerializedName("ticket_id")
    val ticketId: String,
    @SerializedName("reserve_for_host")
    val reserveForHost: Boolean,
) : Parcelable
