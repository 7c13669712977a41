/*
 * Carries only the click handler for the continue-with-code button.
 */
package com.galrotro.android.event.presales

data class RemediationContinueWithCodeProps(
  val onClick: () -> Unit,
)
