/*
 * Renders the loaded summary content and adds a close handler that routes through requestClose
 * with the shared props and dialog-visibility states.
 */
package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps

// Loaded content of the summary screen; the close request is remembered per props state.
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun TransferSummaryScreenLoadedContent(
    props: TransferSummaryProps.Loaded,
    onBack: () -> Unit,
    onDone: () -> Unit,
    propsState: MutableState<TransferSummaryProps>,
    title: String,
    showCancelConfirmationDialog: MutableState<Boolean>,
) {
    // Keyed only on propsState, this lambda is rebuilt when that state object changes. Otherwise
    // it keeps the showCancelConfirmationDialog instance it first captured.
    val onRequestClose: () -> Unit = remember(propsState) {
        { requestClose(propsState, showCancelConfirmationDialog) }
    }
    // onBack and onDone pass straight through, and only onRequestClose is built here.
    TransferSummaryScreenContent(props, onBack, onDone, onRequestClose, title)
}
