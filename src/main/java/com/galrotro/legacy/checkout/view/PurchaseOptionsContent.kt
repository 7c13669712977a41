/*
 * Composes the purchase options from the initial listing's market, the fragment's checkout button
 * delegate for button state, the CTA controller's button props and the listing owner props.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.view.compose.PurchaseOptionsComposables
import com.galrotro.legacy.checkout.presentation.legacyListing

internal class PurchaseOptionsContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        PurchaseOptionsComposables.PurchaseOptions(
            market = fragment.checkoutInteractor.initialData.legacyListing.market,
            legacyCheckoutButtonStateUpdates = fragment.checkoutButtonDelegate,
            optionProps = fragment.checkoutCtaController.ctaButtonProps,
            listingOwnerViewProps = fragment.listingOwnerViewProps
        )
    }
}
