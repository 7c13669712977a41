/*
 * Shows the deeplink screen's failed state in a design-system preview, using a failure that
 * carries one API-driven error message.
 */
package com.galrotro.checkoutdeeplink.view

import androidx.compose.runtime.Composable

import com.galrotro.checkout.view.DesignSystemPreview
import com.galrotro.checkoutdeeplink.presentation.CheckoutDeeplinkProps
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.error.ApiError

@DesignSystemPreview
@Composable
private fun CheckoutDeeplinkFailedPreview() {
    // Both callbacks are empty lambdas, so back and retry taps do nothing here; only the failure
    // content is rendered.
    val props = CheckoutDeeplinkProps.Failed(
        onNavigateBack = {},
        failure = GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage(
            errors = listOf(
                ApiError(
                    message = "Failed to load Checkout",
                )
            )
        ),
        onRetryClicked = {}
    )
    // Goes through the same UI entry point as the real screen, which chooses what to draw from the
    // props type.
    CheckoutDeeplinkComposables.CheckoutDeeplinkUi(props)
}
