/*
 * Close callback for the transfer error toast; invoking it does nothing.
 */
package com.galrotro.android.sellactivitydetail.view

internal object TransferConfirmationErrorCloseAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
