/*
 * TransferListener.onCancelError sends this view action, which logs the failure through the
 * presenter's logger, then shows the removal-error snackbar without changing any sheet state.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.android.dayofevent.R

internal class TransferCancelErrorAction(private val presenter: EventTicketsPresenterImpl) :
  (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    with(presenter) {
      logger.e(
        "EventTicketsPresenterImpl",
        "Transfer cancellation error",
        Exception(),
      )
      view.showErrorSnackbar(R.string.tickets__transfer_remove_error)
    }
  }
}
