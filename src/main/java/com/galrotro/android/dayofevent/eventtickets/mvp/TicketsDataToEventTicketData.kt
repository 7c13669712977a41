/*
 * A callback that passes each ticket result to the presenter's eventTicketData with accept,
 * unchanged, so anything observing eventTicketData gets the latest result.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.domain.common.model.tickets.EventTicketsResponse

internal class TicketsDataToEventTicketData constructor(
  private val impl: EventTicketsPresenterImpl
) : (DayOfEventData<EventTicketsResponse>) -> Unit {
  override fun invoke(it: DayOfEventData<EventTicketsResponse>) {
    impl.eventTicketData.accept(it)
  }
}
