/*
 * Converts a clicked sort dropdown entry into the matching sort method and hands it to the filters
 * controller.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.ListingSortMethod

class SortSelectorListener(private val dependencies: GAListingFiltersView.Dependencies) :
    GalroTroListingSortDropdown.Listener {
    override fun onItemClicked(item: GalroTroListingSortDropdown.DropDownData) {
        // The when has no else branch, so it must cover every DropDownData type; adding a new type
        // will not compile until it gets its own branch here.
        dependencies.filtersController.setSort(
            when (item) {
                is GalroTroListingSortDropdown.DropDownData.BestSeat -> ListingSortMethod.SORT_BY_BEST_SEAT
                is GalroTroListingSortDropdown.DropDownData.DealScore -> ListingSortMethod.SORT_BY_DEAL_SCORE
                is GalroTroListingSortDropdown.DropDownData.Price -> ListingSortMethod.SORT_BY_PRICE
            }
        )
    }
}
