/*
 * Wraps any Parcelable as a DEFAULT-type autocomplete entry. Equality and hashing are by value
 * over item, recency and expiration.
 */
package com.galrotro.android.db.history

import android.os.Parcelable
import java.util.Date

class AutocompleteDefaultDTO(
    override val item: Parcelable,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<Parcelable>(
    type = ResultType.DEFAULT,
) {
    /**
     * The key is empty, so id is the type text alone and every default entry shares one id.
     */
    override val internalId: String get() = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteDefaultDTO) return false
        if (item != other.item) return false
        if (isRecent != other.isRecent) return false
        if (expiration != other.expiration) return false
        return true
    }

    /**
     * Uses a 31-multiplier hash over the same three fields that equals compares, so equal entries
     * hash alike; a null expiration adds 0.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (if (isRecent) 1 else 0)
        result = 31 * result + (expiration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "AutocompleteDefaultDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
}
