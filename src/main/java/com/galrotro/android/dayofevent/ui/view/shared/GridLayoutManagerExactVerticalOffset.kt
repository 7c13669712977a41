package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/**
 * A special [GridLayoutManager] that emits events for the vertical scroll offset
 * and the y value of the center of the view at [slantIndexProvider]'s index
 */
class GridLayoutManagerExactVerticalOffset(
    context: Context,
    internal val slantIndexProvider: () -> Int
) : GridLayoutManager(context, 1) {

    var scrollUpdateListener: ((Int) -> Unit)? = null
    var slantUpdateListener: ((Int) -> Unit)? = null

    var scrolledY: Int = 0
    /**
     * 20dp in pixels; its negative is reported as the slant centre when the slant view is not laid
     * out.
     */
    private val halfSlantHeight = dpToPx(20, context)

    /**
     * Map child adapter position to height in pixels
     */
    private val childPositionToHeight = mutableMapOf<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        updateScrollAndSlant()
    }

    internal fun getHeightOfChildrenAboveSlant(): Int {
        return slantIndexProvider().also { slantIndex ->
            // update dictionary with heights of all children
            for (i in 0 until slantIndex) {
                val view = findViewByPosition(i)

                if (view != null) {
                    childPositionToHeight[i] = view.height
                }
            }
        }.let {
            // sum all children heights up to slant index
            (0 until it).sumOf { pos -> childPositionToHeight[pos] ?: 0 }
        }
    }

    fun updateScrollAndSlant() {
        // Nothing laid out yet, so listeners keep their last values.
        if (childCount == 0) {
            return
        }

        val slantView = findViewByPosition(slantIndexProvider())

        if (slantView != null) {
            // Heights above 100 + 200 = 300 and slant top 50 give scrolledY 250.
            scrolledY = getHeightOfChildrenAboveSlant() - slantView.top
            scrollUpdateListener?.invoke(scrolledY)

            // Equals the summed height above the slant, so the centre is in content coordinates:
            // 300 + 40 / 2 = 320.
            val slantTop = slantView.top + scrolledY
            val slantCenter = slantTop + (slantView.height / 2)
            slantUpdateListener?.invoke(slantCenter)
        } else {
            // Slant not laid out: scroll repeats the last value and the slant is placed just above
            // the top.
            scrollUpdateListener?.invoke(scrolledY)
            slantUpdateListener?.invoke(-halfSlantHeight)
        }
    }
}
