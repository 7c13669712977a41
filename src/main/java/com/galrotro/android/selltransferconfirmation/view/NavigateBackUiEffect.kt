/*
 * Launches a coroutine on the main dispatcher in the given scope that invokes onBack, and returns
 * its Job.
 */
package com.galrotro.android.selltransferconfirmation.view

import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun navigateBackUiEffect(
    scope: CoroutineScope,
    message: (SellTransferConfirmationMessage) -> Unit,
    onBack: () -> Unit
) = scope.launch(Dispatchers.Main) {
    // Because of the dispatcher, onBack runs on the main thread.
    onBack()
}
