/*
 * Predicate that is true only for a filter button whose type equals ACCESS_CODE; every other
 * button type yields false.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.event.ui.filters.hybrid.HybridListingFilterButtonType

internal object SubscribeAccessCodePredicate : Function1<ComposeListingFilters.Props.FilterItem.FilterButton, Boolean> {
    override fun invoke(button: ComposeListingFilters.Props.FilterItem.FilterButton): Boolean {
        return button.buttonType == HybridListingFilterButtonType.ACCESS_CODE
    }
}
