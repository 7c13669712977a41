/*
 * Fulfils ListingToBucketMapper with streams that complete at once without emitting, so
 * subscribers never receive listings or buckets.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import io.reactivex.Observable

class NoOpListingToBucketMapperImpl : ListingToBucketMapper {
    override fun sourceListings(): Observable<List<LegacyListing>> = Observable.empty()

    override fun buckets(): Observable<List<*>> = Observable.empty()
}
