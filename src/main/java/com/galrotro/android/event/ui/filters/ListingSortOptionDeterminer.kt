/*
 * Checks a sort method taken from a URI option against the sort options that the current listings
 * response enables. It returns the resulting method paired with the same response, which is passed
 * through unchanged.
 */
package com.galrotro.android.event.ui.filters

import arrow.core.Option
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.isBestSeatEnabled
import com.galrotro.android.event.ui.listing.isDealScoreEnabled
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_BEST_SEAT
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_DEAL_SCORE
import com.galrotro.domain.common.model.event.ListingSortMethod.SORT_BY_PRICE
import com.galrotro.domain.common.model.listings.ListingsResponse

// Falls back to sorting by price when no option is given or the given one is not enabled
internal object ListingSortOptionDeterminer {
    fun determineSortOption(
        sortOptions: ListingSortOptions,
        uriOption: Option<Any>,
        resultsResponse: ListingsResponse,
    ): Pair<ListingSortMethod?, ListingsResponse?> {
        // The cast expects any value present in the option to be a ListingSortMethod.
        val foundOption = uriOption.orNull() as ListingSortMethod?
        if (foundOption != null) {
            val bestSeatEnabled = sortOptions.isBestSeatEnabled(resultsResponse)
            val dealScoreEnabled = sortOptions.isDealScoreEnabled(resultsResponse)

            // Only best-seat and deal-score sorting are gated here; any other method passes
            // through as given. For example, SORT_BY_DEAL_SCORE with deal score disabled becomes
            // SORT_BY_PRICE.
            val validOption = when {
                !bestSeatEnabled && foundOption == SORT_BY_BEST_SEAT -> SORT_BY_PRICE

                !dealScoreEnabled && foundOption == SORT_BY_DEAL_SCORE -> SORT_BY_PRICE

                else -> foundOption
            }
            return Pair(validOption ?: SORT_BY_PRICE, resultsResponse)
        } else {
            return Pair(SORT_BY_PRICE, resultsResponse)
        }
    }
}
