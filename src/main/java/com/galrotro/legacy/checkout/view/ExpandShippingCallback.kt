/*
 * When a height animation completes, requests a new layout pass for the shipping addresses view so
 * it is measured again.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.ui.animation.AnimationUtils

class ExpandShippingCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    override fun onComplete() {
        fragment.checkoutSectionsBinding.includeShipping.viewShippingAddresses.requestLayout()
    }
}
