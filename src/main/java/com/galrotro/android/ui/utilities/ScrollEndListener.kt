package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [action] once, when the scrolling of the recycler view it is added to stops, and then
 * removes itself; it must be added again for the next scroll.
 */
class ScrollEndListener(
    private val action: () -> Unit,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            action()
            recyclerView.removeOnScrollListener(this)
        }
    }
}
