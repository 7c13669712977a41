/*
 * Wraps a Performer as a PERFORMER-type autocomplete entry, with value equality and hashing over
 * item, recency and expiration.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.performer.Performer
import java.util.Date

class AutocompletePerformerDTO(
    override val item: Performer,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<Performer>(
    type = ResultType.PERFORMER,
) {
    /**
     * Keyed by the performer's id as text, so id is the type followed by that id string.
     */
    override val internalId: String get() = item.id.toString()

    /**
     * The same performer with a different recency flag or expiration counts as a different entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompletePerformerDTO) return false
        if (item != other.item) return false
        if (isRecent != other.isRecent) return false
        if (expiration != other.expiration) return false
        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (if (isRecent) 1 else 0)
        result = 31 * result + (expiration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AutocompletePerformerDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
    }
}
