/*
 * Exposes the listings as an Observable of State-wrapped lists.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import io.reactivex.Observable

interface LegacyListingController {
    fun legacyListings(): Observable<State<List<LegacyListing>>>
}
