/*
 * Applies a new widgets result to the presenter. Every Error is sent to the view. The view model's
 * widgetData is replaced unless an Error arrives while widget Content is already shown.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.rx.util.update

internal class TicketsAndWidgetsDataUpdate constructor(
  private val impl: EventTicketsPresenterImpl
) : (WidgetsData) -> Unit {

  override fun invoke(data: WidgetsData) {
    // This is read before any update. A null model, or widgetData that is not Content, counts as
    // not visible.
    val isAlreadyVisible = impl.viewModelRelay.value?.widgetData is DayOfEventData.Content<*>
    if (data is DayOfEventData.Error) {
      impl.sendToView(TicketsAndWidgetsErrorView(impl, data))
      // Keep already shown widget content when a later load fails
      if (isAlreadyVisible) {
        return
      }
    }
    // Reached for non-Error data, and for an Error when no Content is shown.
    impl.viewModelRelay.update(TicketsAndWidgetsModelUpdate(data))
  }
}
