package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only manageTicketContent lacks a default, so decoding fails when it is missing.
 */
@Parcelize
@Serializable
data class EventTicketsResponse(
    val listings: PaginatedList<Listing>,
    @SerialName("aisle_seats_guaranteed_text")
    val aisleSeatsText: String? = null,
    @SerialName("ticket_view_acknowledgements")
    val ticketViewAcknowledgements: TicketViewAcknowledgements? = null,
    @SerialName("manage_ticket_content")
    val manageTicketContent: ManageTicketContent
) : Parcelable, EventTicketContent {

    @Parcelize
    @Serializable
    data class TicketViewAcknowledgements(
        @SerialName("banner_title") val bannerTitle: String? = null,
        @SerialName("banner_body") val bannerBody: String? = null,
        @SerialName("modal_title") val modalTitle: String? = null,
        @SerialName("modal_body") val modalBody: String? = null,
        @SerialName("scopes") private val _scopes: List<Scope>? = null
    ) : Parcelable {

        /**
         * Absent or null scopes read as an empty list, while the private field keeps the null for
         * serialization and parceling.
         */
        val scopes: List<Scope> get() = _scopes ?: listOf()
    }
}
