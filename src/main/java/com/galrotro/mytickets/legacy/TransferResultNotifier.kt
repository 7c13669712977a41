/*
 * Handles the outcome of an accept or decline request for one incoming transfer. It asks the
 * presenter behind the listener to refresh day-of-event data, then sends the view a snackbar
 * action for that transfer. The listener must be a MyTicketsPresenterTransferListener, because
 * each branch casts it to reach the presenter.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterTransferListener
import com.galrotro.mytickets.legacy.mvp.TransferSnackbarAction

class TransferResultNotifier(
    private val listener: MyTicketsTransferAcceptController.Listener,
    private val incoming: MyTicketsBuzzfeedContentTransferIncoming,
    private val kind: Byte
) : (Any) -> Unit {
    /**
     * The result value is never read. Only kind decides which snackbar code is sent.
     */
    override fun invoke(result: Any) {
        // Kinds 0 and 2 receive a Transfer on success, kinds 1 and 3 a Throwable on failure
        when (kind.toInt()) {
            0 -> {
                val presenter = (listener as MyTicketsPresenterTransferListener).presenter
                // Every branch requests the refresh before sending the snackbar action, so the
                // view gets the message after the refresh has been triggered.
                presenter.dayOfEventUpdateNotifier.automaticRefresh()
                presenter.sendToView(TransferSnackbarAction(incoming, 0))
            }
            1 -> {
                val presenter = (listener as MyTicketsPresenterTransferListener).presenter
                presenter.dayOfEventUpdateNotifier.automaticRefresh()
                presenter.sendToView(TransferSnackbarAction(incoming, 1))
            }
            2 -> {
                val presenter = (listener as MyTicketsPresenterTransferListener).presenter
                presenter.dayOfEventUpdateNotifier.automaticRefresh()
                // Kind 2 sends code 3 and any later kind sends code 2. The code matches the kind
                // only for kinds 0 and 1.
                presenter.sendToView(TransferSnackbarAction(incoming, 3))
            }
            else -> {
                val presenter = (listener as MyTicketsPresenterTransferListener).presenter
                presenter.dayOfEventUpdateNotifier.automaticRefresh()
                presenter.sendToView(TransferSnackbarAction(incoming, 2))
            }
        }
    }
}
