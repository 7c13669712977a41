package com.galrotro.android.ui.utilities

import android.animation.ValueAnimator
import android.view.View
import androidx.core.widget.NestedScrollView

object ScrollViewUtil {

    /**
     * Scrolls [scrollViewParent] just far enough to show all of [view] ([viewHeight] tall) with
     * [padding] below it, or to the view's top when it is taller than the scroll view. Nothing
     * moves when the view is already fully visible.
     */
    @JvmStatic
    @JvmOverloads
    fun scrollIntoViewVertically(scrollViewParent: NestedScrollView, view: View, viewHeight: Int, padding: Int = 0) {
        val childOffset = IntArray(2)
        val parentOffset = IntArray(2)
        scrollViewParent.getLocationOnScreen(parentOffset)
        view.getLocationOnScreen(childOffset)

        val parentHeight = scrollViewParent.height
        val scrollAmount = when {
            viewHeight > parentHeight -> childOffset[1] - parentOffset[1]
            childOffset[1] < parentOffset[1] -> childOffset[1] - parentOffset[1]
            childOffset[1] + viewHeight + padding > parentOffset[1] + parentHeight ->
                (childOffset[1] + viewHeight + padding) - (parentOffset[1] + parentHeight)
            else -> 0
        }

        if (scrollAmount != 0) {
            ValueAnimator.ofInt(scrollViewParent.scrollY, scrollViewParent.scrollY + scrollAmount).apply {
                duration = 250
                addUpdateListener { scrollViewParent.smoothScrollTo(0, it.animatedValue as Int) }
                start()
            }
        }
    }
}
