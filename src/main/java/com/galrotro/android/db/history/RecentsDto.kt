/*
 * Base for polymorphic recents entries: JSON picks the subclass from a "type" field, and id joins
 * serialName with internalId.
 */
package com.galrotro.android.db.history

import com.galrotro.android.search.core.model.ApiSearchResult
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class RecentsDto<ItemType: ApiSearchResult> {
    /**
     * The prefix keeps the ids of different entry kinds apart.
     */
    abstract val serialName: String
    internal abstract val internalId: String
    abstract val expiration: Date?
    val id: String get() = serialName + internalId
}
