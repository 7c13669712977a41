/*
 * Wraps an Event as an EVENT-type autocomplete entry, with value equality and hashing over item,
 * recency and expiration.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.event.Event
import java.util.Date

class AutocompleteEventDTO(
    override val item: Event,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<Event>(
    type = ResultType.EVENT,
) {
    /**
     * Keyed by the event's id as text, so id is the type followed by that id string.
     */
    override val internalId: String get() = item.id.toString()

    /**
     * The same event with a different recency flag or expiration counts as a different entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteEventDTO) return false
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
        return "AutocompleteEventDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
    }
}
