/*
 * Predicate that matches only the filter section equal to the section it was built with.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

internal class ButtonTextSectionMatcher(private val selectedSection: ComposeListingFilters.Props.FilterSection) : (ComposeListingFilters.Props.FilterSection) -> Boolean {
    override fun invoke(section: ComposeListingFilters.Props.FilterSection): Boolean {
        // == calls equals, so matching follows the section type's equality.
        return section == selectedSection
    }
}
