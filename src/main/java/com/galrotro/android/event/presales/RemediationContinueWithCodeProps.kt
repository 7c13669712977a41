package com.galrotro.android.event.presales

/**
 * Runs when the primary continue button is tapped.
 */
internal data class RemediationContinueWithCodeProps(
  val onClick: () -> Unit,
)
