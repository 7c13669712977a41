/*
 * Wraps a widgets stream Throwable in DayOfEventData.Error and publishes it on eventWidgetData, so
 * observers of that relay receive the failure as a value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class WidgetsErrorToData constructor(
  private val impl: EventTicketsPresenterImpl
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    impl.eventWidgetData.accept(DayOfEventData.Error(error))
  }
}
