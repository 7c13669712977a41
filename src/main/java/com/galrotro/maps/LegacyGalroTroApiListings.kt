package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.LegacyListingsResponse
import io.reactivex.internal.operators.single.SingleFlatMap

interface LegacyGalroTroApiListings {
    /**
     * Omitting accessCode passes null, so the request goes out without an access code.
     */
    fun legacyListings(
        sixpackClientId: String,
        eventId: Long,
        queryMap: Map<String, String>,
        accessCode: String? = null
    ): SingleFlatMap<LegacyListingsResponse, Pair<AppVersionInfo, List<LegacyListing>>>
}
