/*
 * Predicate that matches the accessibility seat-type switch for the one accessible subtype given
 * when the predicate is built.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType
import com.galrotro.maps.hybrid.HybridSeatTypeMeta

internal class SubscribeAccessibleSeatTypePredicate(
    private val accessibleSeatType: HybridSeatTypeMeta.Accessible
) : Function1<ComposeListingFilters.Props.FilterItem.FilterSwitch, Boolean> {
    override fun invoke(switch: ComposeListingFilters.Props.FilterItem.FilterSwitch): Boolean {
        val switchType = switch.switchType
        // Both checks must pass: the switch must be an Accessibility seat type and its meta must
        // be Accessible with the same adaSubtype; any other meta type gives false.
        return switchType is HybridListingFiltersSwitchType.SeatType.Accessibility &&
            switchType.meta.let { meta ->
                meta is HybridSeatTypeMeta.Accessible && meta.adaSubtype == accessibleSeatType.adaSubtype
            }
    }
}
