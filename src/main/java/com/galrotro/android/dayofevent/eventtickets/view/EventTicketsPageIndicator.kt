/*
 * Scroll listener that reports a 1-based page number to block each time scrolling comes to rest.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EventTicketsPageIndicator(
    val block: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Any other layout manager type is ignored.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // With items 0 to 2 and item 2 fully shown last, block receives 3.
            val position = manager.findLastCompletelyVisibleItemPosition()

            // NO_POSITION means no item is fully visible, so nothing is reported.
            if (position != RecyclerView.NO_POSITION) {
                block.invoke(position + 1)
            }
        }
    }
}
