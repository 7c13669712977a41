package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the vertical scroll offset in pixels,
 * plus the offset as a ratio of the scrollable range.
 */
class PercentageScrollListener(
    private val view: RecyclerView,
    private val func: (offset: Float, percentage: Float) -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads from the constructor's view, not from the recyclerView argument.
        val offset = view.computeVerticalScrollOffset().toFloat()
        val extent = view.computeVerticalScrollExtent().toFloat()

        val range = view.computeVerticalScrollRange().toFloat()
        // Range 3000, extent 1000 and offset 500 give 0.25. If the content fits, range minus
        // extent is 0 and the float result is NaN or infinity.
        val percentage = offset / (range - extent)

        func(offset, percentage)
    }

}
