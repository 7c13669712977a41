/*
 * Label text and click handler for the borderless button.
 */
package com.galrotro.android.event.presales

data class RemediationContinueWithoutCodeProps(
  val text: String,
  val onClick: () -> Unit,
)
