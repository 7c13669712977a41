/*
 * View action that opens return tickets at the url it was built with.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class OpenReturnTickets(private val url: String) : Function1<EventTicketsView, Unit> {
    override fun invoke(view: EventTicketsView) {
        view.openReturnTickets(url)
    }
}
