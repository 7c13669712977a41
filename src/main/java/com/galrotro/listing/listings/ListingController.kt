/*
 * Exposes listings as a stream of Resource-wrapped lists for observers.
 */
package com.galrotro.listing.listings

import io.reactivex.Observable

interface ListingController {
    fun listings(): Observable<Resource<List<Listing>>>
}
