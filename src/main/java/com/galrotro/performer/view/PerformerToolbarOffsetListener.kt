/*
 * Maps the app bar's vertical offset to the toolbar's look. For a PerformerToolbar, it turns the
 * offset into a 0 to 1 collapse fraction, feeds that fraction to the three collapse controllers,
 * and fades the background and title in near the end. For a BrandToolbarHeaderView, it scales the
 * app bar elevation linearly up to that view's endElevation. Any other FrameLayout target is
 * ignored.
 */
package com.galrotro.performer.view

import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * Follows the app bar offset: collapses the [PerformerToolbar] buttons and fades in its background and title,
 * or raises the app bar elevation for a [BrandToolbarHeaderView].
 */
internal class PerformerToolbarOffsetListener(
    private val appBarLayout: AppBarLayout,
    private val target: FrameLayout,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        when (target) {
            is PerformerToolbar -> {
                // The offset is 0 or negative, so the abs gives 0 when expanded and 1 when fully
                // collapsed, and a zero scroll range yields 0 instead of dividing by zero; for
                // example, offset -150 over range 300 gives 0.5.
                val fraction = if (appBarLayout.totalScrollRange == 0) 0F else abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                // Background and title fade in over the second half of the collapse
                val fadeFraction = (fraction - 0.5F).coerceAtLeast(0F) / 0.5F
                // The default AccelerateInterpolator squares its input: fraction 0.75 gives
                // fadeFraction 0.5, then 0.25, so the background alpha is (255 * 0.25).toInt() =
                // 63.
                val alphaProgress = target.accelerateInterpolator.getInterpolation(fadeFraction)

                target.fabBackButtonCollapseAnimator.setProgress(fraction)
                target.fabTrackingButtonCollapseAnimatorController.setProgress(fraction)
                target.fabShareButtonCollapseAnimatorController.setProgress(fraction)
                target.backgroundDrawable.alpha = (255 * alphaProgress).toInt()
                target.binding.performerToolbarTitle.alpha = alphaProgress
            }

            is BrandToolbarHeaderView -> {
                // Reads the range from the callback argument, not the field, and throws if that
                // argument is null.
                val totalScrollRange = layout!!.totalScrollRange
                val scrollPercentage = (if (totalScrollRange == 0) {
                    0F
                } else {
                    abs(verticalOffset) / totalScrollRange.toFloat()
                }).absoluteValue.coerceIn(0F, 1F)

                // A linear ramp from 0 to endElevation: with endElevation 8 and scrollPercentage
                // 0.5, the elevation is 4.
                val heightInterpolation = (target.endElevation - 0F) * scrollPercentage + 0F

                ViewCompat.setElevation(appBarLayout, heightInterpolation)
            }
        }
    }
}
