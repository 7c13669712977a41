/*
 * Models a parcelable list of outgoing ticket transfers with an optional header, each Transfer
 * read by Gson and exposed as ListingTransferData.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EventTicketsOutgoingTransfers(
    val data: List<Transfer>? = null,
    val header: String? = null,
) : Parcelable {
    @Parcelize
    public data class Transfer(
        override val header: String? = null,
        @SerializedName("transfer_id")
        override val id: String,
        @SerializedName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        override val total: CurrencyValue? = null,
        override val description: String? = null,
    ) : ListingTransferData, Parcelable {
        /**
         * The getter returns null for every transfer.
         */
        override val ticketGroupId: String?
            get() = null

        /**
         * Keeps every other field and replaces only the actions, which may be null.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData =
            copy(actions = updatedActions)
    }
}
