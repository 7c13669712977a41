/*
 * Applies the showAll and hideQuantity flags to the filters view's sections, then reports a peek
 * height and, after a 200 ms delay, calls onReady. If the view is not yet laid out or has a
 * pending layout, both callbacks wait for the next layout pass, so the reported height reflects
 * the new visibility. The height callback gets the view height when showAll is true and -1
 * otherwise.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

internal class ListingFiltersStateRunnable(
    private val listingFiltersView: ListingFiltersView,
    private val showAll: Boolean,
    private val hideQuantity: Boolean,
    private val newPeekHeight: (height: Int, showAll: Boolean) -> Unit,
    private val onReady: () -> Unit
) : Runnable {
    override fun run() {
        listingFiltersView.binding.topContent.isVisible = showAll
        listingFiltersView.binding.bottomButtons.isVisible = showAll
        listingFiltersView.binding.quantityScroll.isVisible = !hideQuantity
        listingFiltersView.binding.quantityHeader.isVisible = !hideQuantity
        // The keyline is made invisible rather than gone, so it keeps its layout space while
        // quantity is hidden.
        listingFiltersView.binding.quantityKeyline.isInvisible = hideQuantity

        if (!listingFiltersView.isLaidOut || listingFiltersView.isLayoutRequested) {
            listingFiltersView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs for a single layout pass only.
                    v.removeOnLayoutChangeListener(this)

                    newPeekHeight(if (showAll) listingFiltersView.height else -1, showAll)

                    listingFiltersView.postDelayed({ onReady() }, 200)
                }
            })
        } else {
            newPeekHeight(if (showAll) listingFiltersView.height else -1, showAll)

            listingFiltersView.postDelayed({ onReady() }, 200)
        }
    }
}
