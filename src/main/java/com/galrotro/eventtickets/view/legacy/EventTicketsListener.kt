package com.galrotro.eventtickets.view.legacy

import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.ui.core.WidgetData

interface EventTicketsListener : SnapchatWidgetComposables.OnSnapchatUnlockStickerButtonClicked {
    /**
     * Lets WebviewWidgetTrackListener reach the fragment's webview widget interaction tracker.
     */
    val fragment: EventTicketsFragment

    /**
     * Receives widget action clicks with the widget context they came from.
     */
    fun onClick(widgetContext: GenericContentContext, action: GenericContent.Item.ItemAction.Action?)

    /**
     * Closes the event tickets screen.
     */
    fun onCloseClicked()

    /**
     * Shares the Snapchat widget's sticker; meta may be missing.
     */
    fun onSnapchatUnlockStickerButtonClicked(meta: WidgetsResponse.Widget.Snapchat.Data.Button.Value.Meta?, data: WidgetData)

    /**
     * Starts selling one ticket group from the ticket actions.
     */
    fun onTicketActionsSellTickets(group: EventTicketGroup)

    /**
     * Lets the user pick among several ticket groups for a view, sell or transfer action.
     */
    fun showMultiTicketGroupSelector(type: TicketActionType, ticketGroups: List<EventTicketGroup>)

    /**
     * Receives an action tapped on a listing or outgoing transfer.
     */
    fun onClick(data: ListingTransferData, action: ListingTransferData.Action)
}
