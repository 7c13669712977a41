package com.galrotro.legacy.checkout.view

import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.ScrollViewUtil
import com.galrotro.android.ui.utilities.ViewUtils

/**
 * Called when promo code section expansion animation is done. Scrolls it into
 * view.
 */
class ExpandCodesCallback internal constructor(private val fragment: LegacyCheckoutFragment) :
    AnimationUtils.HeightCallback() {

    /**
     * Runs after expansion, so the codes layout has its final width. Its height at that width is
     * passed as extra padding, so the scroll shows the whole section.
     */
    override fun onComplete() {
        // Scroll into view using the measured height of the codes section
        val extraPadding = ViewUtils.getMeasuredHeight(
            fragment.promoCodeBinding.layoutCodes,
            fragment.promoCodeBinding.layoutCodes.width
        )
        ScrollViewUtil.scrollIntoViewVertically(
            fragment.portraitScrollView,
            fragment.promoCodeBinding.layoutCodes,
            extraPadding
        )
    }
}
