package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.response.LegacyListingsResponse
import io.reactivex.internal.operators.single.SingleDoOnSuccess

interface LegacyGalroTroApiListingsResponseConverter {
    /**
     * The result already pairs app version info with the converted listings.
     */
    fun convertListingsResponse(
        legacyResponse: LegacyListingsResponse,
        sixpackClientId: String?
    ): SingleDoOnSuccess<Pair<AppVersionInfo, List<LegacyListing>>>
}
