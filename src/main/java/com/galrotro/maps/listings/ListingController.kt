/*
 * Exposes listings as an untyped Observable that callers subscribe to.
 */
package com.galrotro.maps.listings

import io.reactivex.Observable

interface ListingController {
    fun listings(): Observable<*>
}
