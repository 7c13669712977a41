package com.galrotro.android.event.ui.legacy

import arrow.core.Option
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.hybrid.listing.isDealScoreEnabled
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_BEST_SEAT
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_DEAL_SCORE
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_PRICE

/**
 * Picks the sort method of the hybrid event screen: the one asked for, unless the listings response
 * does not enable it, and price when none is asked for.
 */
object ListingSortOptionDeterminer {
    /**
     * The response is returned unchanged; only the sort method is adjusted.
     */
    fun determineSortOption(
        sortOptions: ListingSortOptions,
        uriOption: Option<Any>,
        resultsResponse: ListingsResponse,
    ): Pair<ListingSortMethod?, ListingsResponse?> {
        val foundOption = uriOption.orNull() as ListingSortMethod? ?: return Pair(SORT_BY_PRICE, resultsResponse)
        val validOption = when {
            !sortOptions.isBestSeatEnabled(resultsResponse) && foundOption == SORT_BY_BEST_SEAT -> SORT_BY_PRICE
            !sortOptions.isDealScoreEnabled(resultsResponse) && foundOption == SORT_BY_DEAL_SCORE -> SORT_BY_PRICE
            else -> foundOption
        }
        return Pair(validOption, resultsResponse)
    }
}
