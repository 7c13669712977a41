/*
 * Implements the LegacyListingToBucketMapper contract, which exposes the seating-chart buckets and
 * the source listings as Observables.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.LegacyListingToBucketMapper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.util.LegacySeatingChart

import io.reactivex.Observable

class LegacyListingToBucketMapperImpl : LegacyListingToBucketMapper {
    init {
        // Construction always fails in this build.
        throw NullPointerException()
    }

    override fun buckets(): Observable<LegacySeatingChart> {
        TODO("Not yet implemented")
    }

    override fun sourceListings(): Observable<List<LegacyListing>> {
        TODO("Not yet implemented")
    }
}
