package com.galrotro.legacy.checkout.view

import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * A listener to monitor the offsets from the appbar to translate the [checkoutHeader]
 * and update the [appBarLayout] elevation based upon the [endElevation].
 */
class AppBarOffsetListener(
    /**
     * The distance the header should translate
     */
    private val translatableHeight: Float,
    /**
     * The view to translate
     */
    private val checkoutHeader: CheckoutHeaderView,
    /**
     * The elevation to set on the AppBarLayout
     */
    private val endElevation: Float,
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts at -1, which abs(offset) over a positive height never equals, so the first callback
     * always applies.
     */
    private var previousPercentage = -1f

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Example: height 200 and offset -50 give 0.25, so elevation becomes a quarter of
        // endElevation.
        val offsetPercentage = abs(offset) / translatableHeight
        // Repeated offsets are skipped.
        if (previousPercentage != offsetPercentage) {
            previousPercentage = offsetPercentage

            checkoutHeader.setProgress(-offset.toFloat(), translatableHeight)
            ViewCompat.setElevation(appBarLayout, endElevation * offsetPercentage)
        }
    }
}
