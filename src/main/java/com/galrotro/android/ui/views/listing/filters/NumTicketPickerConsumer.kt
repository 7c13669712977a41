/*
 * Syncs the ticket quantity picker with an emitted Int quantity. It marks the quantity as selected
 * in the adapter, schedules a scroll to it and installs the item click listener. The adapter must
 * already be set on the view, since a null adapter makes the force unwrap throw.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.maps.ListingFiltersController
import io.reactivex.functions.Consumer

class NumTicketPickerConsumer<T>(
    val view: ListingFiltersView,
    val filtersController: ListingFiltersController
) : Consumer<T> {
    override fun accept(q: T) {
        val quantity = q as Int
        val quantityAdapter = view.quantityAdapter!!
        // Refreshing only on a change avoids redrawing the list when the same quantity is emitted
        // again.
        if (quantity != quantityAdapter.selectedQuantity) {
            quantityAdapter.selectedQuantity = quantity
            quantityAdapter.notifyDataSetChanged()
        }

        // The scroll is posted to run 300 ms later on the quantity scroll view, not inline.
        view.binding.quantityScroll.postDelayed(
            ScrollToPositionRunnable(view, quantity),
            300L
        )
        // The listener is replaced on every emission.
        view.binding.quantityList.onItemClickListener = NumTicketsItemClickListener(view, filtersController)
    }
}
