package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.BottomSheetProps

/* Preview of the return policy bottom sheet. */
val CheckoutReturnPolicyComposablesLambda2: @Composable () -> Unit = {
    // The second string keeps ** markers around one word. They are passed through as part of the
    // text. Dismiss is a no-op object.
    CheckoutReturnPolicyComposables.ReturnPolicyMoreInfoBottomSheet(
        BottomSheetProps.ReturnPolicyMoreInfo(
            "Return " +
                "your tickets for no cost anytime up until 72 hours before your event. No questions " +
                "asked.",
            "Return these tickets **anytime** up to 72 hours before the event starts and " +
                "we'll give you a one-time-use promo code.",
            CheckoutReturnPolicyComposablesLambda2Dismiss
        )
    )
}
