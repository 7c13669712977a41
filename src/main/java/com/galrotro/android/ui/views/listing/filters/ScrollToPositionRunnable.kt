/*
 * Smooth-scrolls the quantity scroll view so the child at the ticket-count index sits in the
 * centre.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View

class ScrollToPositionRunnable(
    private val view: ListingFiltersView,
    private val tickets: Int
) : Runnable {

    override fun run() {
        // Returns without scrolling when no child exists at that index.
        val child: View = view.binding.quantityList.getChildAt(tickets) ?: return

        val childLeft = child.left
        val childRight = child.right
        val quantityScroll = view.binding.quantityScroll
        val width = quantityScroll.width

        // centre the child inside the scroll view
        val scrollX = (childLeft + childRight - width) / 2

        // Example: a child spanning 300 to 500 in a 400-wide scroll view gives scrollX (800 - 400)
        // / 2 = 200, which puts the child's midpoint, 400, at the viewport centre.
        view.binding.quantityScroll.smoothScrollTo(scrollX, 0)
    }
}
