/*
 * Wraps an ApiSearchResult.PerformerPass as a serializable search-history entry tagged
 * "PERFORMER_PASS", with an optional expiration date written through LocalDateSerializer that
 * defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "PERFORMER_PASS")
data class SearchPerformerPassDTO(
    val item: ApiSearchResult.PerformerPass,
    override val expiration: @Serializable(with = LocalDateSerializer::class) Date? = null
) : SearchDTO<ApiSearchResult.PerformerPass>() {
    override val serialName: String = "PERFORMER_PASS"

    /**
     * Keyed by the pass's parentId rather than an id of its own, so passes sharing one parent give
     * the same internalId.
     */
    override val internalId: String
        get() = item.parentId.toString()
}
