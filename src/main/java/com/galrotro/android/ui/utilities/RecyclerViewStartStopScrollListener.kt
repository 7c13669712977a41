/*
 * Turns RecyclerView scroll-state changes into two edge events: onScrollingStarted when leaving
 * idle, and onScrollingStopped on returning to idle. A move between dragging and settling reports
 * nothing.
 */
package com.galrotro.android.ui.utilities

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewStartStopScrollListener : RecyclerView.OnScrollListener() {
    private var previousState = RecyclerView.SCROLL_STATE_IDLE

    abstract fun onScrollingStarted()
    abstract fun onScrollingStopped()

    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE && previousState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollingStarted()
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && previousState != RecyclerView.SCROLL_STATE_IDLE) {
            onScrollingStopped()
        }

        // Recorded on every change, so each start pairs with the next stop.
        previousState = newState
    }
}
