/*
 * Update step that copies the view model with the captured header, leaving every other field
 * unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

internal class UpdateEventTicketsHeader(private val header: EventTicketsHeaderViewModel) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(header = header)
    }
}
