/*
 * Stores a venue pass search result in the search history under the VENUE_PASS tag. Its expiration
 * is written with LocalDateSerializer.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "VENUE_PASS")
data class SearchVenuePassDTO(
    val item: ApiSearchResult.VenuePass,
    override val expiration: @Serializable(with = LocalDateSerializer::class) Date? = null
) : SearchDTO<ApiSearchResult.VenuePass>() {
    override val serialName: String = "VENUE_PASS"

    /**
     * Uses the pass's parentId, not an id of the pass itself.
     */
    override val internalId: String
        get() = item.parentId.toString()
}
