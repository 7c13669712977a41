package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.legacy.checkout.view.compose.PurchaseOptions
import com.galrotro.legacy.checkout.presentation.legacyListing

internal class PurchaseOptionsContent(
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        // Market comes from legacyListing; the other values are read from the fragment on each
        // composition.
        PurchaseOptions(
            market = fragment.checkoutInteractor.initialData.legacyListing.market,
            checkoutButtonDelegate = fragment.checkoutButtonDelegate,
            ctaButtonProps = fragment.checkoutCtaController.ctaButtonProps,
            listingOwnerViewProps = fragment.listingOwnerViewProps
        )
    }
}
