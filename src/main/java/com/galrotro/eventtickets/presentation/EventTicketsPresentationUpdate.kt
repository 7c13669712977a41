/*
 * Maps a Message and the current Model to the next Model and its effect. Branches are checked in
 * order, so a message caught by an earlier type check never reaches a later reducer. Messages
 * matched by no branch fall to reduce and get no effect. Ticket refreshes start here on a retry
 * and on a change of signed-in user, always for the seed's eventId.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsAcknowledgementsUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsMlbAccountLinkingModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsOnEventTicketsCacheUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPartiesPostPurchaseModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPostPurchaseConfirmationUpdateReducer
import com.galrotro.presentation.Async
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * The presentation's update: each message group goes to its update reducer; the messages that
 * change only the Model go through [reduce].
 */
internal class EventTicketsPresentationUpdate(
    private val effects: EventTicketsEffects,
    private val reduce: (EventTicketsPresentation.Model, EventTicketsPresentation.Message) -> EventTicketsPresentation.Model,
    private val acknowledgementsUpdateReducer: EventTicketsAcknowledgementsUpdateReducer,
    private val onEventTicketsCacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer,
    private val partiesPostPurchaseModalUpdateReducer: EventTicketsPartiesPostPurchaseModalUpdateReducer,
    private val mlbAccountLinkingModalUpdateReducer: EventTicketsMlbAccountLinkingModalUpdateReducer,
    private val postPurchaseConfirmationUpdateReducer: EventTicketsPostPurchaseConfirmationUpdateReducer,
) : (EventTicketsPresentation.Message, EventTicketsPresentation.Model) -> Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> {

    /**
     * Branches that delegate return the reducer's pair unchanged; only the inline cases below
     * build their own Model and effect.
     */
    override fun invoke(
        message: EventTicketsPresentation.Message,
        model: EventTicketsPresentation.Model,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> = when (message) {
        is EventTicketsPresentation.Message.OnEventTicketsCacheUpdate ->
            onEventTicketsCacheUpdateReducer(model, message)

        // Example: from Failure, a retry shows Loading; from Success, the old tickets stay while
        // the new request runs.
        EventTicketsPresentation.Message.OnEventTicketsRefreshRetried -> {
            // Loaded tickets stay on screen while they refresh; anything else shows loading again.
            val eventTicketsAsync = if (model.eventTicketsAsync is Async.Success) model.eventTicketsAsync else Async.Loading
            model.copy(eventTicketsAsync = eventTicketsAsync) to effects.refreshEventTickets(model.seed.eventId)
        }

        is EventTicketsPresentation.Message.OnAuthUserUpdate -> {
            // The first user only fills the model (init already loads the tickets); a later
            // change of user refreshes them.
            val previous = model.authUser
            val updated = model.copy(authUser = Async.Success(message.data))
            // Example: Uninitialized then user A gives no refresh; A then B refreshes; A then A
            // again does not, since the data compares equal.
            if (previous is Async.Success && previous.data != message.data) {
                updated to effects.refreshEventTickets(model.seed.eventId)
            } else {
                updated to none()
            }
        }

        is EventTicketsPresentationMessageMultiTicketGroupSelectorMessageOnTicketGroupSelected -> {
            // The action comes from the Shown state, not from the message, so the selector must
            // have been opened first.
            val shown = model.multiTicketGroupSelectorState as? EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Shown
            val hidden = model.copy(multiTicketGroupSelectorState = EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Hidden)
            // A selection arriving while the selector is hidden just keeps it Hidden, with no
            // tracking or navigation.
            if (shown == null) {
                hidden to none()
            } else {
                val ticketGroup = message.ticketGroup
                // The chosen group goes on to the flow the selector was opened for.
                val navigate: Effect<EventTicketsPresentation.Message> = when (shown.actionType) {
                    // The when is exhaustive over TicketActionType, so a new action type will not
                    // compile until it gets a navigation.
                    TicketActionType.VIEW -> effects.navigateToTicketGroupView(ticketGroup)
                    TicketActionType.SELL -> effects.navigateToTicketGroupSell(ticketGroup)
                    TicketActionType.TRANSFER -> effects.navigateToTicketGroupTransfer(ticketGroup)
                }
                // The selector is hidden in the Model at once; tracking, the legacy selector reset
                // and navigation go out together in one batch.
                hidden to batch(
                    effects.trackTicketGroupSelection(ticketGroup, shown.actionType, model.seed.eventId),
                    effects.resetLegacyMultiTicketGroupSelectorState(),
                    navigate,
                )
            }
        }

        is EventTicketsPresentation.MlbAccountLinkingModalMessage ->
            mlbAccountLinkingModalUpdateReducer(model, message)

        is EventTicketsPresentation.PartiesPostPurchaseModalMessage ->
            partiesPostPurchaseModalUpdateReducer(model, message)

        is EventTicketsPresentation.PostPurchaseConfirmationMessage ->
            postPurchaseConfirmationUpdateReducer(model, message)

        is EventTicketsPresentation.TicketAcknowledgementsMessage ->
            acknowledgementsUpdateReducer(model, message)

        else -> reduce(model, message) to none()
    }
}
