/*
 * Publishes a copy of the controller's current filters with its seat types replaced by the given
 * seat type group.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LegacyListingFiltersControllerImplSeatTypeFilter constructor(
        private val impl: LegacyListingFiltersControllerImpl
) : Lambda<Unit>(1), Function1<LegacySeatTypeGroup, kotlin.Unit> {

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun invoke(seatTypeGroup: LegacySeatTypeGroup): Unit {
        // Nothing happens while the current filters value is null, so the group only applies once
        // filters exist.
        impl.listingFilters.value?.let { filters ->
            impl.listingFilters.accept(
                filters.copy(seatTypes = seatTypeGroup)
            )
        }
    }
}
