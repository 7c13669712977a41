/*
 * Builds the Epoxy model for the event tickets header and defines the single callback contract
 * that the tickets screen's views report to. convertHeader holds no state. Its result depends only
 * on the header data's display layout: the layered-image layout gets a header with nothing bound,
 * and every other layout gets the standard header bound to the listener, the helpful-link action
 * and the data. Listener gathers many view-level listener interfaces plus screen actions, so one
 * implementer can be handed to every view model.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsHeaderViewModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsHelpfulLinksView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsListingTransferView
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.view.OrderStatusHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderCustomTicketsViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderViewModel_
import com.galrotro.android.dayofevent.ui.view.shared.InteropEventTicketsHeaderHeadlineView
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.snapchat.InteropSnapchatWidgetView
import com.galrotro.android.dayofevent.widgets.spotify.InteropSpotifyWidgetView
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionView
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketDisplayInfoLayout
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket

internal object EventTicketsEpoxyTransformer {

    /**
     * Picks the header model by layout. A LAYERED_IMAGE layout drops the listener and
     * helpfulLinkAction arguments, so clicks on that header never reach the caller's listener.
     */
    @JvmStatic
    fun convertHeader(
        model: EventTicketsHeaderViewModel,
        listener: Listener,
        helpfulLinkAction: EventTicketsResponse.Action?,
    ): EpoxyModel<*> {
        // The data is read once and used both to choose the layout and to bind the standard
        // header.
        val data = model.data

        // A null displayInfo makes this comparison false, so data with no display info always gets
        // the standard header.
        return if (data.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE) {
            // Layered image layouts use the custom tickets header, which takes no listener or data
            EventTicketsHeaderCustomTicketsViewModel_()
                .applyDummyId()
        } else {
            // The standard header receives helpfulLinkAction even when it is null, so the same
            // model handles the case of no helpful link.
            EventTicketsHeaderViewModel_()
                .listener(listener)
                .helpfulLinkAction(helpfulLinkAction)
                .data(data)
                .applyDummyIdHeader()
        }
    }

    /**
     * A class implementing this must also implement every inherited view listener, because one
     * instance is passed to all header, widget, map, weather, transfer and generic-content views.
     */
    interface Listener :
        OrderStatusHeaderView.HeaderListener,
        OrderStatusHeaderView.DetailsListener,
        GenericContentEpoxyTransformer.Listener,
        GenericListView.Companion.Listener,
        EventTicketsHelpfulLinksView.Listener,
        EventTicketsListingTransferView.Listener,
        WeatherAttributionView.Listener,
        EventTicketsHeaderView.Listener,
        InteropEventTicketsHeaderHeadlineView.Listener,
        MapWidgetView.Listener,
        InteropSnapchatWidgetView.Listener,
        InteropSpotifyWidgetView.Listener {

        fun onClickWidget(widgetContext: GenericContentContext.Widgets)

        fun onGooglePayPassesClick(action: EventTicketsResponse.Action)

        fun onErrorRetryClick()

        /**
         * The ticket may be null, so a tap can refer to a group without a specific ticket, while
         * the group is always given.
         */
        fun onItemTapped(ticket: EventTicket?, group: EventTicketGroup)

        fun onTicketShown(
            ticket: EventTicket,
            group: EventTicketGroup,
        )

        fun openAdditionalInfo(group: EventTicketGroup)

        fun openPartyOverview(
            partyId: Long,
            userId: Long,
            openTicketMedia: Boolean,
        )

        fun openTransferDetails(
            event: Event,
            ticket: Ticket,
        )

        fun openTransferManager(
            event: Event,
            tickets: List<Ticket>,
        )

        /**
         * Unlike openSend, this also takes the whole response, so a sell flow can use
         * response-level data beyond the chosen group and tickets.
         */
        fun openSell(
            response: EventTicketsResponse,
            group: EventTicketGroup,
            tickets: List<EventTicket>,
            userHasTicket: Boolean,
        )

        fun openSend(
            group: EventTicketGroup,
            tickets: List<EventTicket>,
            userHasTicket: Boolean,
        )

        fun openTicket(ticket: EventTicket, group: EventTicketGroup)

        /**
         * Triggered when either lyft estimate or eta is loaded
         */
        fun onLyftDataLoaded(estimate: LyftCostEstimate?, eta: LyftEta?)
    }
}
