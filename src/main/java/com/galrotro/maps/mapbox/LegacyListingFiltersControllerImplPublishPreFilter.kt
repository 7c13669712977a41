/*
 * Function reference on a LegacyListingFiltersControllerImpl receiver that only logs a
 * meta/filters pair before filtering. It records the raw listing count and the filters and changes
 * no state.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.helper.LegacyListingFilters
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LegacyListingFiltersControllerImplPublishPreFilter constructor(receiver: Any?) :
    FunctionReferenceImpl
    (
    1,
    receiver,
    LegacyListingFiltersControllerImpl::class.java,
    "publishPreFilter",
    "publishPreFilter(Lkotlin/Pair;)V",
    0
),
Function1<Pair<LegacyListingsResponseMeta, LegacyListingFilters>, Any?> {
  override fun invoke(p1: Pair<LegacyListingsResponseMeta, LegacyListingFilters>) {
    val controller = this.receiver as LegacyListingFiltersControllerImpl
    val listings = p1.first.response.listings
    // A null listings list logs as a count of null rather than zero, since size is read through a
    // safe call.
    controller.logger.d("LegacyListingFiltersControllerImpl",
        "Listings pre-filtered, count: ${listings?.size}, filters: ${p1.second}")
  }
}
