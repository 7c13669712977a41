/*
 * Names the two error kinds the confirmation screen can report.
 */
package com.galrotro.android.selltransferconfirmation.presentation

sealed interface TransferConfirmationError {
    data object Generic : TransferConfirmationError
    data object Fulfillment : TransferConfirmationError
}
