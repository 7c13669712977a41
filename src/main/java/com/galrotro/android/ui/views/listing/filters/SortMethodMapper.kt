/*
 * Checks the requested sort against what the current listings response allows and passes the
 * response meta through unchanged. A missing sort becomes Some(SORT_BY_PRICE). A best-seat or
 * deal-score sort whose option is unavailable is also replaced by price, and any other sort passes
 * through as it is.
 */
package com.galrotro.android.ui.views.listing.filters

import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.model.listing.ListingsResponseMeta
import io.reactivex.functions.Function

internal class SortMethodMapper(private val dependencies: ListingFiltersView.Dependencies) : Function<Pair<Option<ListingSortMethod>, ListingsResponseMeta>, Pair<Option<ListingSortMethod>, ListingsResponseMeta>> {
    override fun apply(input: Pair<Option<ListingSortMethod>, ListingsResponseMeta>): Pair<Option<ListingSortMethod>, ListingsResponseMeta> {
        val (listingSortMethod, responseMeta) = input

        val availableOptions = dependencies.listingSortOptions

        val sortMethod = listingSortMethod.orNull()

        val sort: Option<ListingSortMethod> = if (sortMethod != null) {
            val isBestSeatEnabled = bestSeatEnabled(availableOptions, responseMeta)
            val isDealScoreEnabled = dealScoreEnabled(availableOptions, responseMeta.response)

            // Only best seat and deal score are checked here; a price sort is kept without any
            // availability check.
            val isBestSeatButDisabled: Boolean = (sortMethod == ListingSortMethod.SORT_BY_BEST_SEAT && !isBestSeatEnabled)
            val isDealScoreButDisabled: Boolean = (sortMethod == ListingSortMethod.SORT_BY_DEAL_SCORE && !isDealScoreEnabled)

            // Example: SORT_BY_DEAL_SCORE with dealScoreEnabled false makes isDealScoreButDisabled
            // true, so the result is Some(SORT_BY_PRICE).
            when {
                // the selected sort is available
                (!isBestSeatButDisabled && !isDealScoreButDisabled) -> sortMethod

                // the selected sort is disabled, so fall back to price sort
                else -> ListingSortMethod.SORT_BY_PRICE
            }.toOption()
        } else {
            Some(ListingSortMethod.SORT_BY_PRICE)
        }

        return sort to responseMeta
    }
}
