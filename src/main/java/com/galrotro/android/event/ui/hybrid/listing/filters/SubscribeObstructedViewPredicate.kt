/*
 * Predicate that is true only for a filter switch whose type is the ObstructedView seat type; all
 * other switches yield false.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType

internal object SubscribeObstructedViewPredicate : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
    override fun invoke(switch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean {
        return switch.switchType is HybridListingFiltersSwitchType.SeatType.ObstructedView
    }
}
