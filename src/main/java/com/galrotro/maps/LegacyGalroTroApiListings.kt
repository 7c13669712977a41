/*
 * Contract that fetches an event's listings as a Single. It takes an extra query map and an access
 * code that defaults to null.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import io.reactivex.Single

interface LegacyGalroTroApiListings {
    fun legacyListings(
        sixpackClientId: String,
        eventId: Long,
        queryMap: Map<String, String>,
        accessCode: String? = null
    ): Single<LegacyListingsResponseMeta>
}
