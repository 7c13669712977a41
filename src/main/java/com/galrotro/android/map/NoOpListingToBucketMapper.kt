/*
 * Singleton mapper that holds no state and whose two streams complete without emitting.
 */
package com.galrotro.android.map

import com.galrotro.maps.LegacyListingToBucketMapper
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.util.LegacySeatingChart
import io.reactivex.Observable

internal object NoOpListingToBucketMapper : LegacyListingToBucketMapper {
    /**
     * Subscribers get onComplete at once and never receive a seating chart.
     */
    override fun buckets(): Observable<LegacySeatingChart> = Observable.empty()
    override fun sourceListings(): Observable<List<LegacyListing>> = Observable.empty()
}
