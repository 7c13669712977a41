/*
 * Launches a main-dispatcher coroutine in the receiver scope that passes the transfer confirmation
 * arguments to the navigation callback.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.navigateToTransferConfirmationUiEffect(
    onNavigateToTransferConfirmation: (TransferConfirmationArgs) -> Unit,
    args: TransferConfirmationArgs,
    onMessage: (SellActivityDetailMessage) -> Unit,
) = launch(Dispatchers.Main) {
    // Runs on the UI thread whatever dispatcher the caller's scope uses.
    onNavigateToTransferConfirmation(args)
}
