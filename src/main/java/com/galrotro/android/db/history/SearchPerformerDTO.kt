/*
 * Wraps an ApiSearchResult.Performer as a serializable search-history entry tagged "PERFORMER",
 * with an optional expiration date written through LocalDateSerializer that defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "PERFORMER")
data class SearchPerformerDTO(
    val item: ApiSearchResult.Performer,
    override val expiration: @Serializable(with = LocalDateSerializer::class) Date? = null
) : SearchDTO<ApiSearchResult.Performer>() {
    override val serialName: String = "PERFORMER"

    /**
     * Keyed by the performer's id rendered as a string.
     */
    override val internalId: String
        get() = item.id.toString()
}
