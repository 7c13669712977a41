/*
 * Two navigation click events, wrapping a tickets card or an event-tickets pointer; the interface
 * isn't sealed, so `when` needs an else.
 */
package com.galrotro.mytickets.legacy.mvp

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.domain.common.model.mytickets.MyTicketsCard

interface OnNavigationClickEvent {
    data class Card(val card: MyTicketsCard) : OnNavigationClickEvent
    data class EventTicketsPointer(val content: MyTicketsBuzzfeedContentEventTicketsPointer) : OnNavigationClickEvent
}
