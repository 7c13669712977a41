/*
 * Appends dropdown entries to a collection but drops any best seat, deal score or price entry
 * whose flag given at construction is false.
 */
package com.galrotro.android.ui.views.listing.filters

import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.android.ui.view.GalroTroListingSortDropdown.DropDownData

internal class SortSelectionAdder(
    private val isBestSeatEnabled: Boolean,
    private val isDealScoreEnabled: Boolean,
    private val isPriceEnabled: Boolean
) {
    operator fun invoke(
        into: MutableCollection<in GalroTroListingSortDropdown.DropDownData>,
        vararg items: GalroTroListingSortDropdown.DropDownData
    ) {
        // Items are added in vararg order, and an item passed twice is added twice; when all three
        // flags are false, into is left unchanged.
        items.forEach { item ->
            val validItem = when {
                item is DropDownData.BestSeat && !isBestSeatEnabled -> null
                item is DropDownData.DealScore && !isDealScoreEnabled -> null
                item is DropDownData.Price && !isPriceEnabled -> null
                else -> item
            }

            if (validItem != null) {
                into.add(validItem)
            }
        }
    }
}
