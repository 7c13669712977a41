/*
 * Publishes the final sorted and filtered listings to the controller's filteredListings after
 * logging their count.
 */
package com.galrotro.maps.mapbox.event

import com.galrotro.android.api.listings.model.Listing
import kotlin.jvm.internal.FunctionReferenceImpl

private class PublishFilteredListingsFunction(receiver: ListingFiltersControllerImpl) : (List<Listing>?) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    ListingFiltersControllerImpl::class.java,
    "publishFilteredListings",
    "publishFilteredListings(Ljava/util/List;)V",
    0
) {
    override fun invoke(p1: List<Listing>?) {
        // The cast holds because the receiver given to the constructor is always the controller.
        val receiver = this.receiver as ListingFiltersControllerImpl
        receiver.run {
            // A null input becomes an empty list, so subscribers always receive a list and the log
            // shows a count of 0.
            val listings = p1 ?: emptyList()
            logger.d("ListingFiltersControllerImpl", "Listings sorted and filtered, count: ${listings.size}")
            filteredListings.accept(listings)
        }
    }
}
