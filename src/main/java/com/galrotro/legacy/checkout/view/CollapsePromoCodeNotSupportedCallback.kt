/*
 * Runs at the end of a height animation and hides the promo-code-not-supported layout with GONE,
 * so it no longer takes up space.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

class CollapsePromoCodeNotSupportedCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    override fun onComplete() {
        fragment.promoCodeBinding.layoutPromoCodeNotSupported.visibility = View.GONE
    }
}
