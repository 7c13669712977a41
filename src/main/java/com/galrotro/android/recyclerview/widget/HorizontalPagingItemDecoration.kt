package com.galrotro.android.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.dpToPx

/** Gap between the pages of a horizontally paged list: every page after the first starts 8dp after the one before. */
class HorizontalPagingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = dpToPx(8, view.context)
        }
    }
}
