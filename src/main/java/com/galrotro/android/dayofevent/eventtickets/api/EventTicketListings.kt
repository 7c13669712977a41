/*
 * Holds a parcelable list of ticket listings with an optional header. Each Listing binds
 * snake_case JSON keys through Gson SerializedName and fulfils ListingTransferData, so code typed
 * to that interface can read its fields and get a copy with different actions.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventTicketListings(
  val data: List<Listing>,
  val header: String?,
) : Parcelable {

  /**
   * Only id must be given when built in code; every other value defaults to null.
   */
  @Parcelize
  data class Listing(
    @SerializedName("listing_id") override val id: String,
    override val header: String? = null,
    override val description: String? = null,
    @SerializedName("ticket_meta") override val ticketMeta: List<TicketMeta>? = null,
    override val actions: List<ListingTransferData.Action>? = null,
    @SerializedName("ticket_group_id") override val ticketGroupId: String? = null,
    val quantity: Int? = null,
    @SerializedName("price_per_ticket")
    val pricePerTicket: CurrencyValue? = null,
    override val total: CurrencyValue? = null,
    @SerializedName("split_option")
    val splitOption: SplitOption? = null,
    @SerializedName("current_user_marketplaces")
    val currentUserMarketplaces: List<Marketplace>? = null,
    @SerializedName("available_user_marketplaces")
    val availableUserMarketplaces: List<Marketplace>? = null,
    @SerializedName("_price_entry_mode")
    private val _priceEntryMode: String? = null,
  ) : ListingTransferData, Parcelable {

    /**
     * Maps currentUserMarketplaces to their ids in the same order; null if that list is null,
     * empty if it is empty.
     */
    val userMarketPlaceIds: List<MarketplaceId>?
      get() = currentUserMarketplaces?.map { it.id }

    /**
     * Returns a new Listing that differs only in actions, leaving this one unchanged; passing null
     * clears them.
     */
    override fun makeCopy(updatedActions: List<ListingTransferData.Action>?): ListingTransferData {
      return copy(actions = updatedActions)
    }
  }
}
