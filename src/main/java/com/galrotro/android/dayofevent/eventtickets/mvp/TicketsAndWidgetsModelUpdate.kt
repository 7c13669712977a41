/*
 * A reducer for viewModelRelay.update that returns a copy of the model with only widgetData
 * replaced and all other fields kept.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class TicketsAndWidgetsModelUpdate constructor(
  private val widgetData: WidgetsData
) : (EventTicketsViewModel) -> EventTicketsViewModel {
  override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
    return model.copy(
      widgetData = widgetData
    )
  }
}
