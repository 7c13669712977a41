/*
 * Wraps an ApiSearchResult.List as a serializable search-history entry tagged "LIST", with an
 * optional expiration date written through LocalDateSerializer that defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "LIST")
data class SearchListDTO(
    val item: ApiSearchResult.List,
    override val expiration: @Serializable(with = LocalDateSerializer::class) Date? = null
) : SearchDTO<ApiSearchResult.List>() {
    override val serialName: String = "LIST"

    /**
     * Keyed by the list's name; error throws IllegalStateException when the name is null, so
     * reading this fails for unnamed lists.
     */
    override val internalId: String
        get() = item.name ?: error("name is null")
}
