/*
 * Disables Google Pay touch on the view first, then syncs its loading state.
 */
package com.galrotro.legacy.checkout.presentation

internal object SubToSummaryDisableTouchUpdate : (CheckoutSummaryUIView) -> Unit {

  override fun invoke(p1: CheckoutSummaryUIView) {
    p1.disableGooglePayTouch()
    p1.syncLoadingState()
  }

}
