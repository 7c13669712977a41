/*
 * Serves as the doOnError action of EventIdToWidgetsLoad. It wraps the failure in
 * DayOfEventData.Error and publishes it to eventWidgetData before onErrorComplete hides the error.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

internal class WidgetsLoadErrorHandler constructor(
  private val impl: EventTicketsPresenterImpl
) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    impl.eventWidgetData.accept(DayOfEventData.Error(error))
  }
}
