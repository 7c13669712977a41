/*
 * Carries a paginated ticket group payload decoded from JSON and passable between Android
 * components as a Parcelable.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.tickets.TicketGroupWithHistory
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TicketGroupResponse(
    @SerialName("pretty_seller_names") @JvmField var sellerNames: Map<String, String>? = hashMapOf(),
    @JvmField var meta: PaginatedMeta? = null,
    @SerialName("ticket_group") @JvmField var ticketGroup: TicketGroupWithHistory? = null
) : Parcelable
