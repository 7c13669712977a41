/*
 * Runs the ticket-selection screen as an init, update and view loop. init starts the ticket fetch
 * for the model's event, update folds each message into a new model without issuing further
 * effects, and view maps the model to props. The model holds the fetched response as an Async
 * value plus the selected ticket ids, and view rebuilds the whole ticket list from them on each
 * call. Toggle callbacks inside the props dispatch messages back into update.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import kotlinx.collections.immutable.toPersistentList
import oolong.effect.none

class TicketSelectionPresentation @Inject constructor(
    val effects: TicketSelectionEffects,
    val windowInsetsConfig: WindowInsetsConfig,
) : OolongPresentation<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps> {
    /**
     * Runs with the starting model; the returned effect later dispatches either the response or
     * the failure.
     */
    override val init = { model: TransferTicketSelectionModel ->
        effects.getEventTickets(model.eventId)
    }

    /**
     * The response fills the model (a failure leaves it loading); a toggle adds or removes the
     * ticket from the selection.
     */
    override val update = update@{
        // Each branch pairs the new model with no effect, so only init fetches. Example: with
        // selection [a], toggling a on gives [a, a].distinct() = [a], and toggling b off leaves
        // [a].
        message: TicketSelectionMessage, model: TransferTicketSelectionModel ->
        when (message) {
            is TicketSelectionMessage.OnGetEventTicketsResponse -> model.copy(eventTicketsResponse = Async.Success(message.response))
            is TicketSelectionMessage.OnEventTicketsError -> model
            is TicketSelectionMessage.OnToggleTicketSelected -> model.copy(
                selectedTicketIds = if (message.isSelected) {
                    (model.selectedTicketIds + message.ticketId).distinct()
                } else {
                    // List minus removes only the first matching id, which is enough because adds
                    // go through distinct().
                    model.selectedTicketIds - message.ticketId
                },
            )
        } to none<TicketSelectionMessage>()
    }

    override val view = { model: TransferTicketSelectionModel, dispatch: (TicketSelectionMessage) -> Unit ->
        val eventTicketsResponse = model.eventTicketsResponse
        val selectedTicketIds = model.selectedTicketIds

        when (eventTicketsResponse) {
            // A failure message never changes the model, so after an error the screen stays on
            // these loading props.
            Async.Uninitialized, Async.Loading -> TicketSelectionProps.Loading
            is Async.Success -> {
                // update only stores an EventTicketsResponse inside Success, which is what this
                // cast relies on.
                val response = eventTicketsResponse.data as EventTicketsResponse
                // An item is kept only when shouldDisplay is true; a null list or null
                // transferability drops it instead of failing.
                val ticketGroups = response.ticketGroups?.data?.filter { it.transferability?.shouldDisplay == true }.orEmpty()
                val passes = response.passes?.data?.filter { it.transferability?.shouldDisplay == true }.orEmpty()

                // Ticket groups come first, then passes, and both become the same group props.
                val combinedGroups = ticketGroups + passes
                // Tickets inside each group get the same display filter. A ticket is enabled only
                // when transferEnabled is true, and isSelected is looked up by id in the model's
                // list.
                val props = combinedGroups
                    .map { ticketGroup ->
                        TicketSelectionTicketGroupProps(
                            type = ticketGroup.passType,
                            ticketMeta = ticketGroup.ticketMeta,
                            tickets = ticketGroup.tickets
                                .filter { it.transferability?.shouldDisplay == true }
                                .map { ticket ->
                                    TicketSelectionTicketProps(
                                        id = ticket.id,
                                        ticketMeta = ticket.meta,
                                        isSelected = ticket.id in selectedTicketIds,
                                        onToggleSelected = {
                                            dispatch(TicketSelectionMessage.OnToggleTicketSelected(ticketId = ticket.id, isSelected = it))
                                        },
                                        enabled = ticket.transferability?.transferEnabled ?: false,
                                        transferabilityText = ticket.transferability?.text,
                                    )
                                },
                        )
                    }.toPersistentList()

                // The selection list is passed through unfiltered, alongside the per-ticket
                // isSelected flags.
                TicketSelectionProps.Loaded(
                    tickets = props,
                    selectedTicketIds = selectedTicketIds,
                    shouldApplyWindowInsets = windowInsetsConfig.shouldApplyWindowInsets,
                )
            }

            is Async.Failure -> error("This is not possible")
        }
    }
}
