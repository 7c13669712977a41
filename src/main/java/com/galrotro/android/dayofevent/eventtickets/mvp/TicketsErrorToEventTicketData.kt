/*
 * An error callback that wraps a Throwable in DayOfEventData.Error and pushes it to
 * eventTicketData, so observers receive the failure as a value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class TicketsErrorToEventTicketData constructor(
  private val impl: EventTicketsPresenterImpl
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    impl.eventTicketData.accept(DayOfEventData.Error(it))
  }
}
