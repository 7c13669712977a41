/*
 * Callable action that opens the bulk ticket sale screen to create listings for one ticket group.
 * It takes the event id from the tickets response that holds the group. Invoking it casts the
 * fragment's day-of-event navigator to DayOfEventNavigationNewsBridge, and another navigator type
 * throws ClassCastException. The navigator is then asked to go to a BulkTicketSale screen with
 * EVENT_TICKET as the origin.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNewsBridge
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import kotlin.collections.listOf

internal class SellTicketsForEvent(
    private val fragment: EventTicketsFragment,
    private val ticketGroup: EventTicketGroup,
    private val parent: EventTicketsResponse,
) {

    /**
     * The list always holds exactly one TicketGroupMeta, with ticketIds set to null. Its event id
     * is parent.eventId converted by toLong(), not the fragment's legacyEventId as in
     * SellTicketsForGroup.
     */
    suspend operator fun invoke() {
        (fragment
            .dayOfEventNavigator as DayOfEventNavigationNewsBridge)
            .navigate(
                metaData = DayOfEventScreen
                    .Compose
                    .BulkTicketSale(
                        args = BulkTicketSaleArgs(
                            uiOrigin = UiOrigin.EVENT_TICKET,
                            action = SellAction
                                .CreateListings(
                                    ticketGroups = listOf(
                                        TicketGroupMeta(
                                            ticketGroupId = ticketGroup.id,
                                            ticketIds = null,
                                            eventId = parent.eventId.toLong()
                                        )
                                    )
                                )
                        )
                    )
            )
    }
}
