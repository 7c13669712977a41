/*
 * Predicate that matches only the filter item equal to the button it was built with.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

internal class ButtonTextItemMatcher(private val selectedButton: ComposeListingFilters.Props.FilterItem.FilterButton) : (ComposeListingFilters.Props.FilterItem) -> Boolean {
    override fun invoke(filterItem: ComposeListingFilters.Props.FilterItem): Boolean {
        // == calls equals, so matching follows the item type's equality.
        return filterItem == selectedButton
    }
}
