/*
 * Wraps a parcelable bundle of ticket-sale arguments (ticket group, tickets, event schedule and
 * title, image, listing and marketplace data, and a party flag) in a destination value, so they
 * travel together as one parcelable object.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.parcelize.Parcelize

data class TicketSaleNavDestination(val args: Args) : SharedDestination {
  @Parcelize
  data class Args(
    val ticketGroupId: String,
    val tickets: List<EventTicket>,
    val schedule: Schedule?,
    val eventTitle: TitleMetadata?,
    val imageUrl: String?,
    val eventId: String,
    val ticketMeta: List<TicketMeta>?,
    val listing: EventTicketListings.Listing?,
    val marketplaceIds: List<MarketplaceId>?,
    val availableMarketplaces: List<Marketplace>?,
    val isParty: Boolean
  ) : Parcelable {
    /**
     * This empty companion lets extension functions be declared on Args.Companion.
     */
    companion object
  }
}
