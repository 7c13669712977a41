/*
 * Supplies the summary's provided effects. Finishing a transfer ignores the message dispatcher and
 * launches onClose on the main dispatcher, within the scope the effect runs in.
 */
package com.galrotro.android.transfers.view.compose.summary

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryMessage
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TransferSummaryProvidedEffectsImpl(
    private val onClose: () -> Unit,
) : TransferSummaryProvidedEffects {
    /**
     * The lambda's result is the launched Job, so the effect returns without waiting for onClose.
     */
    override fun finishTransfer(): suspend CoroutineScope.((TransferSummaryMessage) -> Unit) -> Any = { _ ->
        launch(Dispatchers.Main) {
            onClose()
        }
    }
}
