/*
 * Preview of the Google Pay checkout button, idle and enabled, with a click handler that does
 * nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable

internal object CheckoutCtaGPayPreview {

    @Composable
    operator fun invoke() {
        CheckoutCtaComposables.GPayButton(
            isInFlight = false,
            isEnabled = true,
            onClick = {},
        )
    }
}
