/*
 * Hands the packages and seat types from each listings response meta to the packages controller
 * and the seat types controller, in that order.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ListingsMetaConsumer constructor(

  private val impl: LegacyListingFiltersControllerImpl
) : Lambda<Unit>(1), Function1<LegacyListingsResponseMeta, kotlin.Unit> {

  override fun invoke(responseMeta: LegacyListingsResponseMeta) {
    impl.listingsPackagesController.processNewPackages(responseMeta.packages)
    impl.listingSeatTypesController.processNewSeatTypes(responseMeta.seatTypes)
  }
}
