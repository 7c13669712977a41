/*
 * Declares a controller that exposes listings response metadata as an Observable stream.
 */
package com.galrotro.listing

import com.galrotro.listing.model.listing.LegacyListingsResponseMeta
import io.reactivex.Observable

interface LegacyListingController {
    fun legacyListings(): Observable<LegacyListingsResponseMeta>
}
