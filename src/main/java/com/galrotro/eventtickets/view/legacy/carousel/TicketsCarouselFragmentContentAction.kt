/*
 * Both branches log a SEND click tagged with the fragment's ticket group and event. They then ask
 * the presenter to navigate to sending the one ticket at the carousel position held in state. The
 * branches differ only in the tracked item type and in the party-creation flag: the ticket-group
 * path derives it from the model, and the button path passes true. The branch runs only when
 * invoked, so state is read at click time rather than at construction.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.compose.runtime.MutableIntState
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmUserTicketsActionClick
import kotlin.text.toLongOrNull

// Tracks a send click and navigates to sending the ticket currently shown in the carousel.
// classId 0 comes from the ticket group, anything else from the send button.
class TicketsCarouselFragmentContentAction(
    private val fragment: TicketsCarouselFragment,
    private val model: TicketsCarouselViewModel.ContentViewModel,
    private val state: MutableIntState,
    private val classId: Byte,
) : Function0<Any> {
    override fun invoke(): Any =
        when (classId) {
            0.toByte() -> {
                val tracker = fragment.analytics
                val click = TsmUserTicketsActionClick(
                    TsmEnumUserTicketsActionActivityType.SEND,
                    TsmEnumUserTicketsActionItemType.TICKET_GROUP,
                )
                click.ticket_group_id = fragment.ticketGroupId
                // A non-numeric event id is tracked as -1 instead of throwing; for example "abc"
                // gives -1, while "42" gives 42.
                click.event_id = fragment.eventId.toLongOrNull() ?: -1L
                tracker.track(click)
                val presenter = fragment.presenter
                val eventId = fragment.eventId
                val ticketGroup = model.ticketGroup
                val tickets = model.tickets
                // state.intValue must be a valid index into tickets; an index outside tickets
                // throws IndexOutOfBoundsException before anything is navigated, though the click
                // is already tracked.
                val selectedTickets = listOf(tickets[state.intValue])
                // True only when the parties status is Creation; any other status passes false.
                val isPartyCreation = model.partiesStatus == PartiesStatus.Creation
                val pageViewIdentifier = fragment.pageViewIdentifier
                val eventTicketsImage = model.parent.displayInfo?.images?.eventTicketsImage
                // The same index is read again, so ticketId names the one ticket in
                // selectedTickets.
                val ticketId = tickets[state.intValue].id
                (presenter as TicketsCarouselPresenterImpl).navigateToSend(
                    eventId,
                    ticketGroup,
                    selectedTickets,
                    isPartyCreation,
                    pageViewIdentifier,
                    eventTicketsImage,
                    ticketId,
                )
                // Unit is returned explicitly because invoke is declared to return Any.
                Unit
            }
            else -> {
                val tracker = fragment.analytics
                val click = TsmUserTicketsActionClick(
                    TsmEnumUserTicketsActionActivityType.SEND,
                    TsmEnumUserTicketsActionItemType.BUTTON,
                )
                click.ticket_group_id = fragment.ticketGroupId
                click.event_id = fragment.eventId.toLongOrNull() ?: -1L
                tracker.track(click)
                val presenter = fragment.presenter
                val eventId = fragment.eventId
                val ticketGroup = model.ticketGroup
                val tickets = model.tickets
                // The button path still sends exactly one ticket, the current one, not the whole
                // group.
                val selectedTickets = listOf(tickets[state.intValue])
                val pageViewIdentifier = fragment.pageViewIdentifier
                val eventTicketsImage = model.parent.displayInfo?.images?.eventTicketsImage
                val ticketId = tickets[state.intValue].id
                (presenter as TicketsCarouselPresenterImpl).navigateToSend(
                    eventId,
                    ticketGroup,
                    selectedTickets,
                    true,
                    pageViewIdentifier,
                    eventTicketsImage,
                    ticketId,
                )
                Unit
            }
        }
}
