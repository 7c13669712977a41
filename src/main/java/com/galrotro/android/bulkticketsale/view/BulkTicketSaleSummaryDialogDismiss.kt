package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps

/**
 * Dismiss callback for the summary dialogs: notifies
 * `onPartiesConfirmListingDialogDismiss` and hides the dialog. Both kinds behave the same.
 */
internal class BulkTicketSaleSummaryDialogDismiss(
    private val props: BulkTicketSaleSummaryScreenProps,
    private val state: MutableState<Boolean>,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 takes the else branch. In both branches the callback runs before
        // the dialog is hidden.
        when (kind.toInt()) {
            0 -> {
                props.onPartiesConfirmListingDialogDismiss()
                state.value = false
            }
            else -> {
                props.onPartiesConfirmListingDialogDismiss()
                state.value = false
            }
        }
    }
}
