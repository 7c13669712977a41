/*
 * Function object returning the nullable primaryOnly flag of a LegacyListingFilters value, with
 * null passed through.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import kotlin.jvm.internal.Lambda

internal object PrimaryOnlyGetter : Lambda<Boolean?>(1), Function1<LegacyListingFilters, Boolean?> {

  override fun invoke(filters: LegacyListingFilters): Boolean? {
    return filters.primaryOnly
  }
}
