/*
 * Callback object whose invocation only forwards to the stored onClick.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class ComposeVerticalListingsListReturnPolicy11(
    private val onClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
