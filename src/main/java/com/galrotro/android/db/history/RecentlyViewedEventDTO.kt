/*
 * Wraps a search-result event as a recents entry that serializes under the EVENT_RECENTLY_VIEWED
 * name, with an optional expiration date encoded through LocalDateSerializer.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EVENT_RECENTLY_VIEWED")
data class RecentlyViewedEventDTO(
    val item: ApiSearchResult.Event,
    @Serializable(LocalDateSerializer::class)
    override val expiration: Date? = null,
) : RecentsDto<ApiSearchResult.Event>() {
    /**
     * Set to "EVENT" for every instance, whatever item holds.
     */
    override val serialName: String = "EVENT"

    /**
     * Computed on each access from the event's id, so it always follows item and has no backing
     * field of its own.
     */
    override val internalId: String
        get() = item.id.toString()
}
