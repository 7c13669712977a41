/*
 * Function object returning the requested ticket count stored in a LegacyListingFilters value.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import kotlin.jvm.internal.Lambda

internal object NumTicketsGetter : Lambda<Int>(1), Function1<LegacyListingFilters, Int> {

  override fun invoke(filters: LegacyListingFilters): Int {
    return filters.tickets
  }
}
