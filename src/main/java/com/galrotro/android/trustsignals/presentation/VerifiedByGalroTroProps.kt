package com.galrotro.android.trustsignals.presentation

/**
 * UI callbacks holding no state; each one dispatches exactly one message.
 */
internal data class VerifiedByGalroTroProps(
  val onShown: () -> Unit,
  val onDismiss: () -> Unit,
)
