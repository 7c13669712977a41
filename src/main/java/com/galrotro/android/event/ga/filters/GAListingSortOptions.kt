package com.galrotro.android.event.ga.filters

import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.listing.isDealScoreEnabled
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListingsResponse

/**
 * The local sort switches the GA filters view reads when it fills the sort dropdown.
 */
internal val ListingSortOptions.isBestSeatEnabled: Boolean
    get() = _state.sortByBestSeatEnabled

internal val ListingSortOptions.isDealScoreEnabled: Boolean
    get() = _state.sortByDealScoreEnabled

internal val ListingSortOptions.isPriceEnabled: Boolean
    get() = _state.sortByPriceEnabled

/**
 * The sort options the response offers, in the dropdown's order, with the current [sort] marked.
 * Deal score and best seat are offered only when the response enables them; price always is.
 */
internal fun ListingSortOptions.getSortOptions(
    sort: ListingSortMethod,
    response: ListingsResponse,
): List<GalroTroListingSortDropdown.DropDownData> = buildList {
    if (isDealScoreEnabled(response)) {
        add(GalroTroListingSortDropdown.DropDownData.DealScore(sort == ListingSortMethod.SORT_BY_DEAL_SCORE))
    }
    if (isBestSeatEnabled(response)) {
        add(GalroTroListingSortDropdown.DropDownData.BestSeat(sort == ListingSortMethod.SORT_BY_BEST_SEAT))
    }
    add(GalroTroListingSortDropdown.DropDownData.Price(sort == ListingSortMethod.SORT_BY_PRICE))
}
