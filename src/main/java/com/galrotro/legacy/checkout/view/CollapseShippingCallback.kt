/*
 * Once a height animation completes, sets the shipping addresses layout inside the shipping
 * include to GONE, so it no longer takes up space.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

class CollapseShippingCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    override fun onComplete() {
        fragment.checkoutSectionsBinding.includeShipping.layoutShippingAddresses.visibility = View.GONE
    }
}
