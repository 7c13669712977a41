package com.galrotro.checkout.view

import androidx.compose.runtime.Composer
import com.galrotro.checkout.presentation.props.BottomSheetProps

/* Preview of the return policy bottom sheet. */
object CheckoutReturnPolicyComposablesLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The second string keeps ** markers around one word. They are passed through as part of the
    // text. Dismiss is a no-op object.
    CheckoutReturnPolicyComposables.ReturnPolicyMoreInfoBottomSheet(BottomSheetProps.ReturnPolicyMoreInfo("Return " +
        "your tickets for no cost anytime up until 72 hours before your event. No questions " +
        "asked.", "Return these tickets **anytime** up to 72 hours before the event starts and " +
        "we'll give you a one-time-use promo code.", CheckoutReturnPolicyComposablesLambda2Dismiss), composer, 56)
  }
}
