/*
 * Scroll listener that keeps the activity's status bar icon colour in step with the list, passing
 * true once the first visible item is no longer position 0.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.utilities.syncStatusBarIconColor

internal class EventTicketsFragmentOnViewCreated4_3(private val view: RecyclerView, private val fragment: EventTicketsFragment) : RecyclerView.OnScrollListener() {
    /**
     * Reads the layout manager of the captured view rather than the callback's parameter, and does
     * nothing for a non-linear manager. An empty list reports NO_POSITION (-1), which also passes
     * true.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (view.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            fragment.requireActivity().syncStatusBarIconColor(layoutManager.findFirstVisibleItemPosition() != 0)
        }
    }
}
