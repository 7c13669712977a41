/*
 * Shows a long snackbar on the My Tickets fragment reporting a transfer outcome, with the message
 * picked by classId: 0 declined, 1 decline failure, 2 accept failure, and any other value
 * accepted. Each snackbar is built on the binding root and passed through the fragment's
 * anchoredToHost before it is shown.
 */
package com.galrotro.mytickets.legacy.mvp

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.mytickets.view.MyTicketsFragment

internal class TransferSnackbarAction(
    val incoming: MyTicketsBuzzfeedContentTransferIncoming,
    val classId: Byte,
) : Function1<Any?, Unit> {
     override fun invoke(p1: Any?) {
        // The argument must be a MyTicketsView and, in every branch, a MyTicketsFragment; anything
        // else throws ClassCastException.
        val view = p1 as MyTicketsView
        
        // Any classId outside 0 to 2, negative values included, shows the accepted message.
        when (classId.toInt()) {
            0 -> {
                val view = view as MyTicketsFragment

                view.anchoredToHost(
                    Snackbar.make(
                        view.binding.root,
                        R.string.sg_transfer_declined,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                ).show()
            }
            1 -> {
                val view = view as MyTicketsFragment

                view.anchoredToHost(
                    Snackbar.make(
                        view.binding.root,
                        R.string.sg_transfer_decline_failure,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                ).show()
            }
            2 -> {
                val view = view as MyTicketsFragment

                view.anchoredToHost(
                    Snackbar.make(
                        view.binding.root,
                        R.string.sg_transfer_accept_failure,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                ).show()
            }
            else -> {
                val view = view as MyTicketsFragment

                view.anchoredToHost(
                    Snackbar.make(
                        view.binding.root,
                        R.string.sg_transfer_accepted,
                        BaseTransientBottomBar.LENGTH_LONG
                    )
                ).show()
            }
        }

        return Unit
    }
}
