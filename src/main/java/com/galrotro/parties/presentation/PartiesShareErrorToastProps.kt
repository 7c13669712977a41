/*
 * Bundles the nullable share failure with the callback run on dismissal.
 */
package com.galrotro.parties.presentation

data class PartiesShareErrorToastProps(
    val error: PartiesShareModel.PartyShareDataFailure?,
    val onDismissed: () -> Unit
)
