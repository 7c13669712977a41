/*
 * Contract for reducing streams of listing lists to a single top listing, and for reporting
 * whether the listing filters sit at their default values.
 */
package com.galrotro.android.listing

import com.galrotro.maps.model.listing.Listing
import io.reactivex.FlowableTransformer
import io.reactivex.Observable

interface BestDealLowestPriceListingController {
    fun isDefault() : Observable<Boolean>
    fun listingsToTopListing() : FlowableTransformer<List<Listing>, Listing>
    fun listingsToTopListingForInverseSort() : FlowableTransformer<List<Listing>, Listing>
}
