/*
 * Turns a raw ListingsResponse, together with the optional access code, asynchronously into a
 * ListingsResponseMeta delivered as a Single.
 */
package com.galrotro.maps

import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.Single

interface GalroTroApiListingsResponseConverter {
    fun convertListingsResponse(
        listingsResponse: ListingsResponse,
        accessCode: String?
    ): Single<ListingsResponseMeta>
}
