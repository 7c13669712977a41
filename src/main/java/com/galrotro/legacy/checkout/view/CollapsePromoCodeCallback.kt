/*
 * Runs when a height animation completes and sets the codes header layout to GONE, so it no longer
 * takes up space.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

class CollapsePromoCodeCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    override fun onComplete() {
        fragment.promoCodeBinding.layoutCodesHeader.visibility = View.GONE
    }
}
