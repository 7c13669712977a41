/*
 * Preview of the Affirm checkout CTA button in its idle, enabled state. It is given a fixed
 * message and no-op learn-more and request callbacks, so it renders on its own with nothing else
 * supplying data.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.props.AffirmAdProps

internal object CheckoutCtaAffirmPreview {

    @Composable
    operator fun invoke() {
        CheckoutCtaComposables.AffirmCheckoutCtaButton(
            isInFlight = false,
            isEnabled = true,
            affirmAdProps = AffirmAdProps.Initiated(
                messageState = AffirmMessageState.Initiated.FetchedMessage("Pay now and also later when you buy this thing with Affirm"),
                onLearnMoreClicked = {},
            ),
            onAffirmRequested = {},
        )
    }
}
