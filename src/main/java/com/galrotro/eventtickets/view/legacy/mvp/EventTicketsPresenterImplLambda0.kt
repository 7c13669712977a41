/*
 * View action run when day-of-event data fails. It logs the Error's throwable under the presenter
 * tag, then shows the network-issue snackbar. The data must be DayOfEventData.Error and the view
 * an EventTicketsFragment, or the casts throw.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.eventtickets.view.EventTicketsFragment

class EventTicketsPresenterImplLambda0(
  val presenter: EventTicketsPresenterImpl,
  private val data: DayOfEventData<*>,
  val classId: Byte
) : (Any) -> Unit {
  override fun invoke(obj: Any) {
    val view = obj as EventTicketsView
    presenter.logger.e(
      "EventTicketsPresenterImpl",
      "DayOfEventData.Error",
      (data as DayOfEventData.Error).throwable
    )
    (view as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_error_network_issue)
  }
}
