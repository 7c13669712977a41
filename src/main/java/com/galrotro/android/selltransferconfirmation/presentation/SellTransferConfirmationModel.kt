package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.android.contract.TransferConfirmationArgs

/**
 * The model represents the full state of the Sell Transfer Confirmation screen.
 */
data class SellTransferConfirmationModel(
    val args: TransferConfirmationArgs,
    val checkedAcknowledgements: Map<String, Boolean> = emptyMap(),
    val acknowledgementErrors: Set<String> = emptySet(), // Track which acknowledgements failed
    val isLoading: Boolean = false,
)
