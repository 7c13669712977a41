/*
 * Stores a venue search result in the search history under the VENUE tag, with the venue's id as
 * its internal id.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "VENUE")
data class SearchVenueDTO(
    val item: ApiSearchResult.Venue,
    override val expiration: @Serializable(with = LocalDateSerializer::class) Date? = null
) : SearchDTO<ApiSearchResult.Venue>() {
    /**
     * Matches the SerialName above, so both use the same tag.
     */
    override val serialName: String = "VENUE"

    override val internalId: String
        get() = item.id.toString()
}
