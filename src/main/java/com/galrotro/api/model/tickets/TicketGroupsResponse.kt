/*
 * Holds one page of ticket groups parsed with Gson names, with paging data in meta. Parcelize lets
 * the whole page pass between Android components.
 */
package com.galrotro.api.model.tickets

import android.os.Parcelable
import com.galrotro.api.model.response.GalroTroResponse
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Callers must handle null sellerNames or ticketGroups; only meta is non-null.
 */
@Parcelize
data class TicketGroupsResponse(
    @SerializedName("pretty_seller_names")
    var sellerNames: Map<String, String>? = null,
    @SerializedName("ticket_groups")
    var ticketGroups: List<TicketGroup>? = null,
    override val meta: PaginatedMeta
) : GalroTroResponse<PaginatedMeta>, Parcelable
