/*
 * Passes transfer confirmation args straight to the navigation callback on the caller's thread,
 * without launching a coroutine.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.contract.TransferConfirmationArgs

@Suppress("UnusedReceiverParameter")
private fun navigateToTransferConfirmation(
    onNavigateToTransferConfirmation: (TransferConfirmationArgs) -> Unit,
    args: TransferConfirmationArgs,
) {
    onNavigateToTransferConfirmation(args)
}
