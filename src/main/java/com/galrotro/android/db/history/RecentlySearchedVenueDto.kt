/*
 * Wraps a searched venue as a recents entry tagged "VENUE" in JSON, with an optional expiration
 * that defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VENUE")
data class RecentlySearchedVenueDto(
    val item: ApiSearchResult.Venue,
    @Serializable(with = LocalDateSerializer::class) override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.Venue>() {
    override val serialName: String = "VENUE"

    /**
     * Venue id 42 gives the entry id "VENUE42" through RecentsDto.id.
     */
    override val internalId: String get() = item.id.toString()
}
