package com.galrotro.android.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An intent to sell.
 */
@Serializable
sealed interface SellAction : Parcelable {

    /**
     * Number of events this action covers.
     */
    val eventCount: Int

    /**
     * Intent to create a listing.
     */
    @Parcelize
    @Serializable
    data class CreateListings(
        val ticketGroups: List<TicketGroupMeta>,
    ) : SellAction {
        /**
         * Counts one event per ticket group, so an empty list gives zero.
         */
        override val eventCount: Int = ticketGroups.size
    }

    /**
     * Intent to edit a listing.
     * @param listingId the ID of the listing to edit.
     */
    @Parcelize
    @Serializable
    data class EditListing(
        val listingId: String,
    ) : SellAction {
        /**
         * An edit targets one listing, hence fixed at one.
         */
        override val eventCount: Int = 1
    }

}
