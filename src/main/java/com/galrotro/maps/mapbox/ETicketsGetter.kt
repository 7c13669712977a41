/*
 * Function object returning the nullable eTickets flag of a LegacyListingFilters value, passing
 * null through unchanged.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import kotlin.jvm.internal.Lambda

internal object ETicketsGetter : Lambda<Boolean?>(1), Function1<LegacyListingFilters, Boolean?> {

  override fun invoke(listingFilters: LegacyListingFilters): Boolean? {
    return listingFilters.eTickets
  }
}
