/*
 * Turns app bar offsets into a collapse fraction. The fraction scales the app bar's elevation, and
 * the raw offset goes to the header's setProgress.
 */
package com.galrotro.android.ui.views.brand

import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import kotlin.math.abs

/**
 * Updates the header view's progress and the app bar's elevation as the app bar is offset.
 */
class PrepForLandscapeOffsetListener(
    private val translatableHeight: Float,
    private val viewHeader: View,
    private val endElevation: Float
) : OnOffsetChangedListener {

    /**
     * Starts at -1, which |offset| divided by a non-negative height never equals, so the first
     * callback always applies.
     */
    private var previousPercentage = -1f

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val offsetPercentage = abs(offset) / translatableHeight

        if (previousPercentage != offsetPercentage) {
            previousPercentage = offsetPercentage
            (viewHeader as HeaderView).setProgress(offset.toFloat(), translatableHeight)
            // For example, offset -150 with height 300 gives 0.5, so an endElevation of 8 yields
            // 4. A zero height gives NaN or infinity, and the check below skips both.
            val elevation = endElevation * offsetPercentage
            // Only finite elevations are applied
            if (abs(elevation) <= Float.MAX_VALUE) {
                ViewCompat.setElevation(appBarLayout, elevation)
            }
        }
    }
}
