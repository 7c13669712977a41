/*
 * Exposes source listings, and a bucket list typed only as List<*>, as Observable streams.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import io.reactivex.Observable

interface ListingToBucketMapper {
    fun sourceListings(): Observable<List<LegacyListing>>
    fun buckets(): Observable<List<*>>
}
