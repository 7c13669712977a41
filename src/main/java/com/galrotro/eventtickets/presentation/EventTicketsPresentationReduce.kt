/*
 * Handles the messages whose only result is a new Model; update passes them here with no effect.
 * Each branch returns a copy with one field changed, and unrecognised messages return the same
 * Model. A message added here therefore does nothing unless update's when lets it fall through to
 * reduce.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.presentation.Async

/**
 * The Model-to-Model step for the messages that change only the Model. Any other message leaves
 * the Model as it is.
 */
internal class EventTicketsPresentationReduce :
    (EventTicketsPresentation.Model, EventTicketsPresentation.Message) -> EventTicketsPresentation.Model {

    override fun invoke(
        model: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.Message,
    ): EventTicketsPresentation.Model = when (message) {
        is EventTicketsPresentation.Message.OnEventTicketsRefreshFailed -> {
            // A failed refresh only replaces a non-success state. Loading becomes
            // Failure(message), while Success(tickets) stays, so tickets already shown survive a
            // background refresh error.
            val newTicketsAsync = when (val eventTicketsAsync = model.eventTicketsAsync) {
                Async.Uninitialized,
                Async.Loading,
                is Async.Failure,
                -> Async.Failure(message)
                is Async.Success -> eventTicketsAsync
            }
            model.copy(eventTicketsAsync = newTicketsAsync)
        }

        // Widgets report only that they loaded, so Unit marks success.
        EventTicketsPresentation.Message.OnEventWidgetsUpdate -> model.copy(eventWidgetsAsync = Async.Success(Unit))

        is EventTicketsPresentation.Message.OnTicketGroupVisibilityChanged ->
            model.copy(isAnyTicketGroupVisible = message.isAnyTicketGroupVisible)

        EventTicketsPresentation.Message.OnFocusWidgetIdConsumed -> model.copy(
            focusWidgetId = when (model.focusWidgetId) {
                // Only a pending focus is used up; NotProvided stays as it is.
                is EventTicketsPresentation.Model.FocusedWidgetId.PendingFocus -> EventTicketsPresentation.Model.FocusedWidgetId.WasFocused
                else -> model.focusWidgetId
            },
        )

        is EventTicketsPresentation.Message.OnLastPurchaseResolved -> model.copy(lastPurchaseAsync = Async.Success(message.data))

        is EventTicketsPresentationMessageMultiTicketGroupSelectorMessageShowModal -> model.copy(
            multiTicketGroupSelectorState = EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Shown(message.actionType),
        )

        // Dismissing sets Hidden whatever the state was, including when it is already Hidden.
        EventTicketsPresentationMessageMultiTicketGroupSelectorMessageDismissModal -> model.copy(
            multiTicketGroupSelectorState = EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Hidden,
        )

        else -> model
    }
}
