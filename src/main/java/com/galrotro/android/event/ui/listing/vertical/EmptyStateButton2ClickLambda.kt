/*
 * Wraps the second empty-state button's callback as a no-argument function that calls it when
 * invoked.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class EmptyStateButton2ClickLambda(
  private val button2Callback: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    button2Callback()
  }
}
