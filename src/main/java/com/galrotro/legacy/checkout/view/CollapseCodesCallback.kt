/*
 * When a height animation finishes, hides the promo codes layout with GONE so it no longer takes
 * up space.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

import com.galrotro.android.ui.animation.AnimationUtils

class CollapseCodesCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    override fun onComplete() {
        fragment.promoCodeBinding.layoutCodes.visibility = View.GONE
    }
}
