/*
 * Passes each widgets result, whether content or error, to the presenter's eventWidgetData with
 * accept, unchanged and without inspecting it.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class WidgetsDataToEventWidgetData constructor(
  private val impl: EventTicketsPresenterImpl
) : (WidgetsData) -> Unit {
  override fun invoke(it: WidgetsData) {
    impl.eventWidgetData.accept(it)
  }
}
