package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

internal class ShippingInitialLoadListener(private val fragment: LegacyCheckoutFragment) : ShippingCheckoutCardInnerView.OnShippingInitialLoadListener {

    /**
     * Hides the header's expansion indicator when no other addresses remain to choose from.
     */
    override fun onInitialLoad(remainingAddresses: List<ShippingAddress>) {
        // Show the expansion indicator if the user has addresses
        // available so they know they can choose a different address
        fragment.checkoutSectionsBinding.includeShipping.layoutShippingHeader.setShowExpansionIndicator(remainingAddresses.isNotNullOrEmpty())
    }
}
