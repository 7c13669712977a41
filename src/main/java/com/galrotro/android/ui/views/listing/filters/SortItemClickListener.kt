/*
 * Dropdown listener that converts the tapped entry's subtype into the matching sort method and
 * passes it to the filters controller in the dependencies.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.maps.helper.ListingSortMethod

internal class SortItemClickListener(
    private val dependencies: ListingFiltersView.Dependencies
) : GalroTroListingSortDropdown.Listener {
    override fun onItemClicked(item: GalroTroListingSortDropdown.DropDownData) {
        // This when has no else branch, so the compiler rejects a new DropDownData subtype until
        // it is mapped here.
        val sortMethod = when (item) {
            is GalroTroListingSortDropdown.DropDownData.BestSeat -> {
                ListingSortMethod.SORT_BY_BEST_SEAT
            }
            is GalroTroListingSortDropdown.DropDownData.DealScore -> {
                ListingSortMethod.SORT_BY_DEAL_SCORE
            }
            is GalroTroListingSortDropdown.DropDownData.Price -> {
                ListingSortMethod.SORT_BY_PRICE
            }
        }
        dependencies.filtersController.setSort(sortMethod)
    }
}
