/*
 * Publishes a copy of the controller's current filters with its packages replaced by the given
 * package group.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class LegacyListingFiltersControllerImplPackageFilter constructor(
        private val impl: LegacyListingFiltersControllerImpl
) : Lambda<Unit>(1), Function1<LegacyPackageMetaGroup, Unit> {

    override fun invoke(packageMetaGroup: LegacyPackageMetaGroup) {
        // When there is no current filters value, the package group is dropped rather than stored
        // for later.
        impl.listingFilters.value?.let { filters ->
            impl.listingFilters.accept(
                filters.copy(packages = packageMetaGroup)
            )
        }
    }
}
