/*
 * Mapper that emits no buckets; its Observable completes at once.
 */
package com.galrotro.maps.util

import io.reactivex.Observable

object NoopListingToBucketMapper : ListingToBucketMapper {
    override fun buckets(): Observable<*> = Observable.empty<Unit>()
}
