/*
 * Scroll listener that ignores every scroll state except dragging, and throws a
 * NullPointerException when dragging starts.
 */
package com.galrotro.android.utilities

import androidx.recyclerview.widget.RecyclerView

class MaintainTopFocusScrollListener: RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            throw NullPointerException()
        }
    }

}
