/*
 * Search-history entry that holds an event result and is tagged EVENT in JSON; its expiration uses
 * LocalDateSerializer and defaults to null.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EVENT")
internal data class SearchEventDTO(
    val item: ApiSearchResult.Event,
    @Serializable(LocalDateSerializer::class)
    override val expiration: Date? = null,
) : SearchDTO<ApiSearchResult.Event>() {

    override val serialName: String = "EVENT"

    /**
     * Recomputed from the event's id on each access.
     */
    override val internalId: String
        get() = item.id.toString()
}
