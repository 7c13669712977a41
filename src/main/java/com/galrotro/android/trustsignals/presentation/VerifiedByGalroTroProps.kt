/*
 * Callbacks the UI invokes when the signal is shown or dismissed.
 */
package com.galrotro.android.trustsignals.presentation

data class VerifiedByGalroTroProps(
  val onShown: () -> Unit,
  val onDismiss: () -> Unit,
)
