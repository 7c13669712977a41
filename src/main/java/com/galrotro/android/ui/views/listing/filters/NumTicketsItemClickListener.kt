/*
 * Click listener for the ticket-quantity row: the clicked position is taken as the ticket count
 * and sent to the filters controller.
 */
package com.galrotro.android.ui.views.listing.filters

import android.view.View
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.maps.ListingFiltersController

internal class NumTicketsItemClickListener constructor(
    private val view: ListingFiltersView,
    private val filtersController: ListingFiltersController
) : AdapterLinearLayout.OnItemClickListener {

    override fun onItemClick(parent: AdapterLinearLayout, view: View, position: Int, id: Long) {
        // Tapping the position that already equals the adapter's selected quantity makes no
        // controller call, so a repeat tap triggers no update.
        if (this.view.quantityAdapter!!.selectedQuantity != position) {
            filtersController.setNumTickets(position)
        }
    }
}
