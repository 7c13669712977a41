/*
 * Base for autocomplete history entries. Each subclass supplies a parcelable item, a recency flag,
 * an optional expiration and a per-type key, and id prefixes that key with the type.
 */
package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

abstract class AutocompleteDTO<ItemType : Parcelable>(@JvmField val type: ResultType) {
    abstract val item: ItemType
    abstract val isRecent: Boolean
    abstract val expiration: Date?

    /**
     * Identifies the item among items of the same [type].
     */
    @get:Throws(IllegalStateException::class)
    internal abstract val internalId: String

    val id: String
        get() = "$type$internalId"
}
