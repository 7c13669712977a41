/*
 * Wraps a searched venue pass as a recents entry tagged "VENUE_PASS" in JSON, with an optional
 * expiration that defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("VENUE_PASS")
data class RecentlySearchedVenuePassDto(
    val item: ApiSearchResult.VenuePass,
    @Serializable(with = LocalDateSerializer::class) override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.VenuePass>() {
    override val serialName: String = "VENUE_PASS"

    /**
     * Keyed by parentId, so passes that share a parent map to one entry id.
     */
    override val internalId: String get() = item.parentId.toString()
}
