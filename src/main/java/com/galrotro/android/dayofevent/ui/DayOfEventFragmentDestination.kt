/*
 * Lists the places the screen can navigate to: an event-tickets home carrying a content pointer,
 * and a membership card given by id with an optional card model.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

sealed class DayOfEventFragmentDestination {

    /**
     * This nested sealed level lets a when over EventTickets stay exhaustive on its own.
     */
    sealed class EventTickets : DayOfEventFragmentDestination() {

        data class Home(val data: MyTicketsBuzzfeedContentEventTicketsPointer) : EventTickets()
    }

    data class MembershipCard(
        val cardId: String,
        val myTicketsCard: MyTicketsCard?
    ) : DayOfEventFragmentDestination()
}
