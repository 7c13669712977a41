/*
 * Builds a header view model from the ticket content and passes an UpdateEventTicketsHeader step
 * to the presenter's view model relay update.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.rx.util.update
import com.galrotro.domain.common.model.tickets.EventTicketContent

private class BuildHeaderFromContent(private val presenter: EventTicketsPresenterImpl) : Function1<EventTicketContent, Unit> {
    override fun invoke(content: EventTicketContent) {
        val header = EventTicketsHeaderViewModel(content)

        presenter.viewModelRelay.update(UpdateEventTicketsHeader(header))
    }
}
