/*
 * Wraps an AutocompleteSuggestion as a SUGGESTION-type autocomplete entry, with value equality and
 * hashing over item, recency and expiration.
 */
package com.galrotro.android.db.history

import com.galrotro.api.model.autocomplete.AutocompleteSuggestion
import java.util.Date

class AutocompleteSuggestionDTO(
    override val item: AutocompleteSuggestion,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<AutocompleteSuggestion>(
    type = ResultType.SUGGESTION,
) {
    /**
     * Keyed by the name of the suggestion's type, so two suggestions of the same type share one
     * id. A null type throws IllegalStateException, and reading id throws it too.
     */
    override val internalId: String get() = item.type?.name ?: throw IllegalStateException("name is null")

    /**
     * Equality compares the whole item, not the key, so suggestions that share an id can still be
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteSuggestionDTO) return false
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
        return "AutocompleteSuggestionDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
    }
}
