/*
 * Renders the checkout scaffold in its fatal-error state for the IDE preview, at 480 by 200 dp
 * with a background, to check the message and close layout.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.checkout.presentation.props.CheckoutProps

@Preview("Checkout fatal error", showBackground = true, heightDp = 200, widthDp = 480)
@Composable
private fun CheckoutFatalErrorPreview() {
    // closeAction is an empty lambda, so tapping close in this preview does nothing.
    CheckoutComposables.Scaffold(
        props = CheckoutProps.FatalError(
            message = "These tickets are no longer available. Please try another listing",
            closeAction = {}
        )
    )
}
