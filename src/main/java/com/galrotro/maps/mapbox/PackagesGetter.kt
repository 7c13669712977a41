/*
 * Returns the package group of a LegacyListingFilters value. Unlike the neighbouring getters it is
 * a class, so each use needs its own instance.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import kotlin.jvm.internal.Lambda

internal class PackagesGetter : Lambda<LegacyPackageMetaGroup>(1), Function1<LegacyListingFilters, LegacyPackageMetaGroup> {

  override fun invoke(filters: LegacyListingFilters): LegacyPackageMetaGroup {
    return filters.packages
  }
}
