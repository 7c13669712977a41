/*
 * Carries the dismissal callback passed from the presentation to the view.
 */
package com.galrotro.wallet.presentation

public data class Props(
  val onDismissed: () -> Unit,
)
