/*
 * Wraps the first empty-state button's callback as a no-argument function that calls it when
 * invoked.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class EmptyStateButtonClickLambda(
  private val buttonCallback: () -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    buttonCallback()
  }
}
