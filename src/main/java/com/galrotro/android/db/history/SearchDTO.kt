/*
 * Sealed serializable base for search-history entries, where the JSON "type" field selects the
 * subclass.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class SearchDTO<ItemType: ApiSearchResult> {

    abstract val expiration: Date?

    internal abstract val internalId: String

    abstract val serialName: String

    /**
     * Built on each read; for example, serialName EVENT and internalId 42 give EVENT42.
     */
    val id: String
        get() = "$serialName$internalId"
}
