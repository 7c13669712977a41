/*
 * Builds the sort dropdown entries from the validated sort and the response meta, then shows them
 * in the spinner. The availability of each option is computed once per emission and handed to a
 * SortSelectionAdder. The adder filters a fixed Price, DealScore, BestSeat sequence in which the
 * entry for the current sort is built with true. After the list is set, a posted
 * SpinnerVisibilityRunnable decides whether the spinner is shown.
 */
package com.galrotro.android.ui.views.listing.filters

import arrow.core.Option
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.model.listing.ListingsResponseMeta
import io.reactivex.functions.Consumer

internal class SortSelectionConsumer(
    private val view: ListingFiltersView,
    private val dependencies: ListingFiltersView.Dependencies
) : Consumer<Pair<Option<ListingSortMethod>, ListingsResponseMeta>> {
    override fun accept(inputPair: Pair<Option<ListingSortMethod>, ListingsResponseMeta>) {
        val (sort, responseMeta) = inputPair

        // orNull turns an empty Option into null, which falls to the else branch below.
        val sortOption = sort.orNull()

        val sortItems = mutableListOf<GalroTroListingSortDropdown.DropDownData>()

        val sortSelectionAdder = SortSelectionAdder(
            isBestSeatEnabled = bestSeatEnabled(dependencies.listingSortOptions, responseMeta),
            isDealScoreEnabled = dealScoreEnabled(dependencies.listingSortOptions, responseMeta.response),
            isPriceEnabled = priceEnabled(dependencies.listingSortOptions, responseMeta.response)
        )

        when (sortOption) {
            ListingSortMethod.SORT_BY_DEAL_SCORE -> sortSelectionAdder(
                sortItems,
                GalroTroListingSortDropdown.DropDownData.Price(false),
                GalroTroListingSortDropdown.DropDownData.DealScore(true),
                GalroTroListingSortDropdown.DropDownData.BestSeat(false)
            )
            ListingSortMethod.SORT_BY_PRICE -> sortSelectionAdder(
                sortItems,
                GalroTroListingSortDropdown.DropDownData.Price(true),
                GalroTroListingSortDropdown.DropDownData.DealScore(false),
                GalroTroListingSortDropdown.DropDownData.BestSeat(false)
            )
            ListingSortMethod.SORT_BY_BEST_SEAT -> sortSelectionAdder(
                sortItems,
                GalroTroListingSortDropdown.DropDownData.Price(false),
                GalroTroListingSortDropdown.DropDownData.DealScore(false),
                GalroTroListingSortDropdown.DropDownData.BestSeat(true)
            )
            else -> {
                // A null or unlisted sort builds DealScore with true, the same list as
                // SORT_BY_DEAL_SCORE, rather than Price.
                sortSelectionAdder(
                    sortItems,
                    GalroTroListingSortDropdown.DropDownData.Price(false),
                    GalroTroListingSortDropdown.DropDownData.DealScore(true),
                    GalroTroListingSortDropdown.DropDownData.BestSeat(false)
                )
            }
        }

        // When no adjustment is needed, the filtered list is shown exactly as built.
        var spinnerItems: List<GalroTroListingSortDropdown.DropDownData> = sortItems

        // If no sort item is enabled, enable the first one by default
        if (sortItems.isNotEmpty() && !sortItems.any { it.enabled }) {
            // Example: sort SORT_BY_DEAL_SCORE with deal score unavailable leaves Price(false) and
            // BestSeat(false). If neither reports enabled, the entry with Price's text resource is
            // replaced by Price's makeCopy result.
            val firstItem = sortItems.first().makeCopy()

            spinnerItems = sortItems.copyWithUpdatedItem(
                firstItem,
                matches = SameTextResPredicate(firstItem)
            ).toMutableList()
        }

        view.binding.spinner.data = spinnerItems
        // Posting defers the size check to the spinner's message queue, so it runs after this data
        // assignment. VisibilityConsumer also writes the spinner's visibility, so whichever runs
        // last decides.
        view.binding.spinner.post(SpinnerVisibilityRunnable(view))
    }
}
