/*
 * Renders the Affirm advertisement line item as a composable lambda, drawing its state from the
 * CTA button props of the fragment's checkout CTA controller.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.view.compose.AffirmCheckoutAdvertisementLineItem

internal class AffirmAdvertisementLineItem(private val fragment: LegacyCheckoutFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        AffirmCheckoutAdvertisementLineItem(
            state = fragment.checkoutCtaController.ctaButtonProps
        )
    }
}
