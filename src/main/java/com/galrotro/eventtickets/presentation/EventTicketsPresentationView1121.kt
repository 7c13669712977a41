/*
 * First marks the pending focus as consumed, then returns the widget id held by the captured
 * state. That state must be PendingFocus for the cast to succeed.
 */
package com.galrotro.eventtickets.presentation

internal class EventTicketsPresentationView1121(
    private val dispatch: (EventTicketsPresentation.Message) -> Unit,
    private val focusedWidgetId: EventTicketsPresentation.Model.FocusedWidgetId,
) : () -> String {
    override fun invoke(): String {
        dispatch(EventTicketsPresentation.Message.OnFocusWidgetIdConsumed)

        return (focusedWidgetId as EventTicketsPresentation.Model.FocusedWidgetId.PendingFocus).focusedWidgetId
    }
}
