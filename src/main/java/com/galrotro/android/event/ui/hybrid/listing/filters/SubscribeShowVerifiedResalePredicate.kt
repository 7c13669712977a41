/*
 * Predicate that is true only for a filter switch whose type is ShowVerifiedResale; every other
 * switch type yields false.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType

internal object SubscribeShowVerifiedResalePredicate : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
    override fun invoke(switch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean {
        return switch.switchType is HybridListingFiltersSwitchType.ShowVerifiedResale
    }
}
