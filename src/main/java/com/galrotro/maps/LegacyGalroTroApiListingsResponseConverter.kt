package com.galrotro.maps

import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.LegacyListingsResponse
import io.reactivex.Single

interface LegacyGalroTroApiListingsResponseConverter {
    /**
     * The result is the response with the price bounds, market lookup, access code state and
     * filter config worked out from it.
     */
    fun convertListingsResponse(
        legacyResponse: LegacyListingsResponse,
        sixpackClientId: String?
    ): Single<LegacyListingsResponseMeta>
}
