/*
 * Satisfies ListingToBucketMapper with streams that complete at once and emit nothing.
 */
package com.galrotro.maps.util

import io.reactivex.Observable

internal class NoOpListingToBucketMapperImpl : ListingToBucketMapper {
    override fun buckets(): Observable<*> {
        return Observable.empty<Any>()
    }

    /**
     * Completes empty in the same way as buckets.
     */
    fun sourceListings(): Observable<*> {
        return Observable.empty<Any>()
    }
}
