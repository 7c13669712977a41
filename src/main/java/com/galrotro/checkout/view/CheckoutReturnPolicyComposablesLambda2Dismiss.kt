package com.galrotro.checkout.view

/* No-op dismiss handler for the preview. */
object CheckoutReturnPolicyComposablesLambda2Dismiss : Function0<Unit> {
  /**
   * Does nothing, so dismissing the preview sheet changes no state.
   */
  override fun invoke() {
  }
}
