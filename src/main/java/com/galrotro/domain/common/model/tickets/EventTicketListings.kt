/*
 * Models an event's ticket listings as decoded from JSON and passed between Android components as
 * Parcelables, with an optional header over the list. Each nested listing maps snake_case keys to
 * properties, fills absent keys with null, and meets the ListingTransferData contract, including
 * making a copy with replaced actions.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.sales.SplitOption
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class EventTicketListings(
    val data: List<Listing>,
    val header: String?
) : Parcelable {
    /**
     * Every property but id has a null default, so a listing decodes even when its JSON omits
     * those keys; id is read through StringAsNumberSerializer instead of the default String
     * decoder.
     */
    @Parcelize
    @Suppress("MagicNumber")
    @Serializable
    public data class Listing(
        @SerialName("listing_id")
        @Serializable(StringAsNumberSerializer::class)
        override val id: String,
        override val header: String? = null,
        override val description: String? = null,
        @SerialName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        @SerialName("ticket_group_id")
        override val ticketGroupId: String? = null,
        val quantity: Int? = null,
        @SerialName("price_per_ticket")
        val pricePerTicket: CurrencyValue? = null,
        override val total: CurrencyValue? = null,
        @SerialName("split_option")
        val splitOption: SplitOption? = null,
        @SerialName("current_user_marketplaces")
        val currentUserMarketplaces: List<Marketplace>? = null,
        @SerialName("available_user_marketplaces")
        val availableUserMarketplaces: List<Marketplace>? = null,
        @SerialName("_price_entry_mode")
        private val _priceEntryMode: String? = null,
        @SerialName("smart_pricing")
        val smartPricing: Boolean? = null
    ) : ListingTransferData, Parcelable {

        // Ids of the marketplaces the current user has this listing on
        val userMarketPlaceIds: List<MarketplaceId>?
            get() = currentUserMarketplaces?.map { it.id }

        /**
         * Calls the interface's default implementation, so this override adds no behaviour of its
         * own.
         */
        override fun isOnlyNflListing(): Boolean = super.isOnlyNflListing()

        /**
         * Uses the data class copy, so the result is a new Listing that keeps every other field
         * and changes only actions; passing null leaves it with no actions.
         */
        override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData {
            return copy(actions = updatedActions)
        }
    }
}
