/*
 * Maps a one-byte kind to the summary dialog's confirm action, so one class serves both dialogs;
 * the kind is fixed at construction and is only checked when the callback runs.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.presentation.props.successOrNull

/**
 * Dialog callbacks of the summary screen:
 *   - kind 0: `props.onPartiesConfirmListingDialogShown()`
 *   - otherwise: the `onClick` of a [BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets]
 *     button, if there is one
 */
internal class BulkTicketSaleSummaryDialogAction(
    private val props: BulkTicketSaleSummaryScreenProps,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        // Only kind 0 is special; any other byte, such as 1, takes the else branch, which runs
        // nothing when the async props are not a success or hold an eligible button, because each
        // step there passes null on.
        when (kind.toInt()) {
            0 -> props.onPartiesConfirmListingDialogShown()
            else -> {
                (props.asyncProps.successOrNull() as? BulkTicketSaleSummaryScreenProps.AsyncData)?.buttonProps
                    .let { it as? BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets }
                    ?.onClick
                    ?.invoke()
            }
        }
    }
}
