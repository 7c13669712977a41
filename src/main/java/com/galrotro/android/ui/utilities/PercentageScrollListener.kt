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
        // extent is 0 and the percentage is reported as 0.
        val scrollable = range - extent
        val percentage = if (scrollable > 0f) offset / scrollable else 0f

        func(offset, percentage)
    }

}
