package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class TicketsDataToEventTicketData constructor(
  private val impl: EventTicketsPresenterImpl
) : (DayOfEventData) -> Unit {
  /**
   * Forwards every value, Error states included, to eventTicketData unchanged.
   */
  override fun invoke(it: DayOfEventData) {
    impl.eventTicketData.accept(it)
  }
}
