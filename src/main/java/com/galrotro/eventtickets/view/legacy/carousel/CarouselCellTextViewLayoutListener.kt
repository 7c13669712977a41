package com.galrotro.eventtickets.view.legacy.carousel

import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselCellTextView

// One-shot listener: after the first layout, the cell wraps its height and fills its parent's width
class CarouselCellTextViewLayoutListener constructor(
    private val cellTextView: CarouselCellTextView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so this runs once; later layouts keep the sizes set below.
        v.removeOnLayoutChangeListener(this)
        // Params are changed in place without requesting layout, so they take effect on the next
        // layout pass.
        cellTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        cellTextView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
