/*
 * Declares a source of listing buckets as an untyped RxJava Observable.
 */
package com.galrotro.maps.util

import io.reactivex.Observable

interface ListingToBucketMapper {
    fun buckets(): Observable<*>
}
