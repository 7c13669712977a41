package com.galrotro.listing

import io.reactivex.Observable

/**
 * Returned as a stream, so callers can receive repeated listing updates.
 */
interface LegacyListingController {
    fun legacyListings(): Observable<LegacyListingList?>
}
