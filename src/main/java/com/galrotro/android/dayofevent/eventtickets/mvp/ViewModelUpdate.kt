/*
 * Reducer handed to the view model relay's update: it copies the current EventTicketsViewModel,
 * replacing header, ticket data and parties status while keeping every other field. A null header
 * therefore clears any header already stored.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

internal class ViewModelUpdate(
    private val header: EventTicketsHeaderViewModel?,
    private val eventData: DayOfEventData<EventTicketsResponse>,
    private val partiesStatus: PartiesStatus
) : (EventTicketsViewModel) -> EventTicketsViewModel {
    override fun invoke(currentVm: EventTicketsViewModel): EventTicketsViewModel {
        return currentVm.copy(
            // Update the header data
            header = header,

            // Update the ticket data
            eventTicketsData = eventData,

            // Update the parties status (when feature enabled)
            partiesStatus = partiesStatus
        )
    }
}
