/*
 * Receives promo code API errors for the checkout fragment. Resetting is left to the fragment,
 * while showing reveals the error layout with the message from getVerboseMessageOrMessageIfEmpty,
 * shows the promo fields and expands the codes section.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.domain.common.model.error.ApiError

class PromoCodeErrorReceiver(private val fragment: LegacyCheckoutFragment) : ApiErrorReceiver {
    override fun resetError() {
        fragment.resetPromoCodeError()
    }

    override fun showError(apiError: ApiError) {
        fragment.promoCodeBinding.layoutPromoCodeError.visibility = View.VISIBLE
        fragment.promoCodeBinding.textPromoCodeError.text =
            apiError.getVerboseMessageOrMessageIfEmpty()
        fragment.showPromoCodeFields()
        fragment.expandCodesSection()
        // The expand animation is measured against the portrait scroll view's width.
        AnimationUtils.animateExpandHeight(fragment.promoCodeBinding.textPromoCodeError, fragment.portraitScrollView.width, null)
    }
}
