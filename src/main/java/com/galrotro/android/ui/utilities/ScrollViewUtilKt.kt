/*
 * Scrolls a ScrollView so a child's top, shifted by additionalTop, sits at the top of the
 * viewport. This happens either instantly or through a 150 ms eased animation.
 */
@file:JvmName("ScrollViewUtilKt")

package com.galrotro.android.ui.utilities

import android.animation.ValueAnimator
import android.view.View
import android.widget.ScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

fun ScrollView.scrollIntoViewVertically(child: View, additionalTop: Int = 0, smooth: Boolean = true) {
    // Clamped at 0 so it never scrolls above the content. Example: child.top 500, scrollY 100,
    // additionalTop 0 gives 500.
    val top = (additionalTop + child.top).coerceAtLeast(0)
    if (smooth) {
        ValueAnimator.ofInt(scrollY, top).apply {
            addUpdateListener {
                // The animator drives each frame through scrollTo, not the ScrollView's own smooth
                // scrolling.
                scrollTo(0, it.animatedValue as Int)
            }
            duration = 150
            interpolator = FastOutSlowInInterpolator()
            // The start is posted to the view's queue, and the 200 ms delay counts from then.
            post {
                startDelay = 200
                start()
            }
        }
    } else {
        scrollTo(0, top)
    }
}
