package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.tickets.TicketGroup
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing seller-name or ticket-group keys decode to null; meta has no default, so decoding fails
 * without it.
 */
@Parcelize
@Serializable
data class TicketGroupsResponse(
    @SerialName("pretty_seller_names")
    var sellerNames: Map<String, String>? = null,
    @SerialName("ticket_groups")
    var ticketGroups: List<TicketGroup>? = null,
    override val meta: PaginatedMeta
) : GalroTroResponse<PaginatedMeta>, Parcelable
