package com.galrotro.android.contract

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Arguments of the bulk ticket sale screen: where the sale was started and what it sells.
 */
@Parcelize
@Serializable
data class BulkTicketSaleArgs(
    val uiOrigin: UiOrigin,
    val action: SellAction,
) : Parcelable {

    /**
     * The events of the ticket groups being listed; an edit of an existing listing names none.
     */
    @IgnoredOnParcel
    @Transient
    val eventIds: List<Long> = when (action) {
        is SellAction.CreateListings -> action.ticketGroups.map { it.eventId }
        is SellAction.EditListing -> emptyList()
    }
}
