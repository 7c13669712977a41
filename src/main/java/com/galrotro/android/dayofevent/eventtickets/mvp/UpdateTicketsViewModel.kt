/*
 * Reduces each ticket data emission into the presenter's view model relay. An Error is always
 * logged and shown to the view; if ticket Content was already stored, the update stops there,
 * otherwise the Error itself is stored. The header prefers the presenter's initial header content
 * and otherwise is built from the emission's payload. Parties status is taken from a Content
 * response only when parties are enabled, and everything is applied through ViewModelUpdate.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.util.update
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

internal class UpdateTicketsViewModel(
    private val presenter: EventTicketsPresenterImpl
) : (DayOfEventData<EventTicketsResponse>) -> Unit {
    override fun invoke(data: DayOfEventData<EventTicketsResponse>) {
        // whether ticket content was already shown before this emission
        val eventDataContentPreviouslyStored =
            (presenter.viewModelRelay.value?.eventTicketsData is DayOfEventData.Content<*>)

        // handle error state
        if (data is DayOfEventData.Error) {
            presenter.sendToView(LogDataError(presenter, data))
            // Example: Content followed by Error keeps the stored Content; Loading followed by
            // Error writes the Error into the view model.
            if (eventDataContentPreviouslyStored) {
                return
            }
        }

        // setup header
        val header = (
            presenter.initialHeaderContent.value
                ?.let { EventTicketsHeaderViewModel(it) }
                ?: data.invoke()
                    ?.let { EventTicketsHeaderViewModel(it) }
            )

        // setup parties
        val partiesStatus = if (presenter.isPartiesEnabled) {
            // Non-Content states, or Content whose response has no parties status, fall back to
            // PartiesStatus.Disabled.
            val eventData = data as? DayOfEventData.Content<*>
            val response = eventData?.response as? EventTicketsResponse
            response?.partiesStatus
                ?: PartiesStatus.Disabled
        } else {
            PartiesStatus.Disabled
        }

        // update view model
        ViewModelUpdate(
            header = header,
            eventData = data,
            partiesStatus = partiesStatus
        ).let { presenter.viewModelRelay.update(it) }
    }
}
