/*
 * Function object that reads the sort method out of a LegacyListingFilters value, for use wherever
 * a one-argument function is expected.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.LegacyListingFilters
import kotlin.jvm.internal.Lambda

internal object CurrentSortGetter : Lambda<ListingSortMethod>(1), Function1<LegacyListingFilters, ListingSortMethod> {

    override fun invoke(listingFilters: LegacyListingFilters): ListingSortMethod {
        return listingFilters.sort
    }
}
