/*
 * Sizes dashboard cards. scaledDimensions picks a width, which is a fraction of the screen width
 * on tablets and the base size elsewhere, then scales the base height by the same factor. The
 * tablet flag and density are read once, when the mapper is built.
 */
package com.galrotro.android.ui.views.tracking.compose

import android.content.Context

import com.galrotro.android.R
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.utilities.ViewDimensions
import com.galrotro.android.utilities.datetime.EventDateFormatter

internal class TrackingDashboardCardMapper(
    val context: Context,
    val eventDateFormatter: EventDateFormatter.Impl,
    val priceHelper: PriceDisplayHelper
) {
    val isTablet: Boolean = context.resources.getBoolean(R.bool.sg_is_tablet)
    val density: Float = context.resources.displayMetrics.density

    fun scaledDimensions(
        baseSize: Int,
        baseRatio: Int,
        portraitDivisor: Int,
        landscapeDivisor: Int
    ): ViewDimensions {
        // A zero base size would be a divisor in the height formula, so a 0 by 0 size is returned
        // instead.
        if (baseSize == 0) return ViewDimensions(0, 0)
        val metrics = context.resources.displayMetrics
        val isPortrait = metrics.heightPixels > metrics.widthPixels
        val width = if (isTablet) {
            val divisor = if (isPortrait) portraitDivisor else landscapeDivisor
            // Integer division, so the result is rounded down. The chosen divisor must be nonzero
            // on tablets.
            metrics.widthPixels / divisor
        } else {
            baseSize
        }
        // Scale the height by the same factor the width was scaled by
        val height = (baseRatio * ((width - baseSize.toFloat()) / baseSize + 1.0f)).toInt()
        // Example: base 100, ratio 60, tablet in portrait, 1200px wide, divisor 4. The width is
        // 300, the factor is (300-100)/100+1 = 3, and the height is 180. On phones the factor is
        // 1, so the height equals baseRatio.
        return ViewDimensions(width, height)
    }
}
