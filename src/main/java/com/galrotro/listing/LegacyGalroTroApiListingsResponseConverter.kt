/*
 * Declares a converter that takes a listings response and event id and yields a Single pairing
 * listings with ticket metadata.
 */
package com.galrotro.listing

import com.galrotro.listing.model.response.LegacyListingsResponse
import io.reactivex.internal.operators.single.SingleDoOnSuccess

interface LegacyGalroTroApiListingsResponseConverter {
    fun convertListingsResponse(response: LegacyListingsResponse?, eventId: String?): SingleDoOnSuccess<Pair<LegacyListingList?, LegacyTicketMetadataList?>?>
}
