/*
 * Callable action that opens the bulk ticket sale screen to create listings for one ticket group.
 * It casts the fragment's day-of-event navigator to DayOfEventNavigationNewsBridge, which throws
 * ClassCastException for any other navigator type. It then navigates to a BulkTicketSale screen
 * marked with the EVENT_TICKET origin.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNewsBridge
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import kotlin.collections.listOf

internal class SellTicketsForGroup(
    private val ticketGroup: EventTicketGroup,
    private val fragment: EventTicketsFragment,
) {

    /**
     * Exactly one TicketGroupMeta is sent, with ticketIds null. Its event id is read from the
     * fragment's legacyEventId at call time, so the listing targets whichever event the fragment
     * holds when invoked rather than one stored with the group.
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
                                            eventId = fragment.legacyEventId
                                        )
                                    )
                                )
                        )
                    )
            )
    }
}
