/*
 * Function reference on a LegacyListingFiltersControllerImpl receiver that logs the size of a
 * finished listing list and then hands the list to filteredListings.accept.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.model.listing.LegacyListing
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class LegacyListingFiltersControllerImplPublishFilteredListings constructor(
  receiver: Any?) :
    FunctionReferenceImpl
    (
    1,
    receiver,
    LegacyListingFiltersControllerImpl::class.java,
    "publishFilteredListings",
    "publishFilteredListings(Ljava/util/List;)V",
    0
),
    Function1<MutableList<LegacyListing>, Any?> {
  override fun invoke(p1: MutableList<LegacyListing>) {
    val controller = this.receiver as LegacyListingFiltersControllerImpl
    controller.logger.d("LegacyListingFiltersControllerImpl",
        "Listings sorted and filtered, count: ${p1.size}")
    // Logging comes first, so the debug line appears before the list reaches filteredListings.
    controller.filteredListings.accept(p1)
  }
}
