/*
 * Declares what a presenter for the event tickets screen must provide. Through Presenter it is
 * bound to an EventTicketsView, and it also serves the marketplace edit bottom sheet through
 * EditMarketPlacePresenter. Its methods take input from the view: loading and reloading, taps on
 * tickets and groups, wallet passes, party flows, sending and selling tickets, listing transfers,
 * and widget data such as Lyft and Spotify. The event can be given directly by id or looked up
 * from a venue id.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.ticketsale.TicketSaleEditMarketplaceBottomSheetDialog
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.spotify.compose.PlayPause
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig

internal interface EventTicketsPresenter :
    Presenter<EventTicketsView>,
    TicketSaleEditMarketplaceBottomSheetDialog.EditMarketPlacePresenter {
    fun reload()
    /**
     * Use this instead of setEventId when only a venue id is known.
     */
    fun getEventIdFromVenueId(venueId: String)
    fun setEventId(eventId: String)
    /**
     * The content is nullable, so callers with nothing prefetched pass null.
     */
    fun setInitialData(initialData: EventTicketContent?)
    fun navigateToEventDetails(eventId: Long)
    fun navigateToPartyOverview(partyId: Long, eventId: Long)
    fun navigateToPartyClaimTickets(partyId: String)
    /**
     * Takes the ticket together with the group that contains it.
     */
    fun openTicket(group: EventTicket, parent: EventTicketGroup)
    fun onGooglePayPassesClicked(action: EventTicketsResponse.Action)
    fun onGooglePayPassSelected(group: EventTicket)
    fun onGooglePayPassGroupSelected(parent: EventTicketGroup)
    fun navigateToPartyCreation(eventId: Long)
    fun openPartyShareSheet(party: PartyResponse)

    /**
     * Called when a card is tapped
     */
    fun onItemTapped(group: EventTicket?, parent: EventTicketGroup)

    /**
     * Called when the PDF card is clicked
     */
    fun openPdf(parent: EventTicketGroup)
    /**
     * Items is a star-projected list, so this contract does not fix the element type.
     */
    fun onGenericListViewMoreClicked(
        widget: WidgetsResponse.Widget,
        screenTitle: String,
        banner: WidgetsResponse.Widget.GenericList.Banner.BannerData?,
        items: List<*>,
    )

    fun onMultiplePassesSelected(eventId: String)

    fun navigateToHelpfulLink(action: EventTicketsResponse.Action)
    /**
     * Accepts null as well as map data.
     */
    fun setMapData(mapData: EventTicketsViewModel.MapData?)
    fun onCyneTorItemClicked(config: CyneTorConfig)

    /**
     * Children are passed apart from the group, so the caller chooses which tickets in it to send.
     */
    fun navigateToSend(
        group: EventTicketGroup,
        children: List<EventTicket>,
        restrictLocalTicketAtProcessing: Boolean,
    )

    /**
     * Takes the same arguments as navigateToSend plus the optional full tickets response.
     */
    fun navigateToSell(
        eventTickets: EventTicketsResponse?,
        group: EventTicketGroup,
        children: List<EventTicket>,
        restrictLocalTicketAtProcessing: Boolean,
    )

    fun navigateToAdditionalNotes(group: EventTicketGroup, additionalNotes: String)
    /**
     * Both values are nullable, so either estimate may be missing.
     */
    fun updateLyftData(cost: LyftCostEstimate?, eta: LyftEta?)
    /**
     * Both values are nullable, so either may be missing.
     */
    fun updateSpotifyData(playPause: PlayPause?, color: Int?)
    fun navigateToSpotifyApp(url: String)
    fun listingTransferBottomSheetClosed()
    fun onTransferListingMultiActionClick(listingTransferData: ListingTransferData)
    /**
     * Receives the specific action chosen, unlike onTransferListingMultiActionClick, which gets
     * only the data.
     */
    fun onListingTransferActionClick(listingTransferData: ListingTransferData, action: ListingTransferData.Action)
    /**
     * The participants list is star-projected, so its element type is not fixed here.
     */
    fun openTransferManager(event: Event, outsidePartyParticipants: List<*>)
    fun openTransferDetails(event: Event, ticket: Ticket)
}
