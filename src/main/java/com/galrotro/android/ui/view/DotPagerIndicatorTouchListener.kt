/*
 * Maps each touch move or release on the indicator to a dot index and reports it through the
 * indicator's listener, so dragging keeps selecting pages.
 */
package com.galrotro.android.ui.view

import android.view.MotionEvent
import android.view.View

internal class DotPagerIndicatorTouchListener(private val indicator: DotPagerIndicatorView) : View.OnTouchListener {
    override fun onTouch(view: View, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                val x = e.x

                if (indicator.childCount > 0) {
                    val firstDotPageCenter = indicator.getChildAt(0).x
                    val lastDotPageCenter = indicator.getChildAt(indicator.childCount - 1).x

                    // Touches outside the first and last dot clamp to the end indices.
                    if (x < firstDotPageCenter) {
                        indicator.onPageSelectedListener.onPageSelected(0)
                    } else if (x > lastDotPageCenter) {
                        indicator.onPageSelectedListener.onPageSelected(indicator.childCount - 1)
                    } else {
                        // The first-to-last span splits into childCount slots: dots at 0 and 100
                        // with 5 children give width 20, so x=95 maps to 4.
                        val pageWidth = (lastDotPageCenter - firstDotPageCenter) / indicator.childCount
                        val pageIndex = ((x - firstDotPageCenter) / pageWidth).toInt().coerceAtMost(indicator.childCount - 1)
                        indicator.onPageSelectedListener.onPageSelected(pageIndex)
                    }
                }

                // Each handled event also reports a click and is consumed.
                view.performClick()
                return true
            }
        }

        return false
    }
}
