/*
 * Wraps an AutocompleteList as a LIST-type autocomplete entry, with value equality and hashing
 * over item, recency and expiration.
 */
package com.galrotro.android.db.history

import com.galrotro.api.model.autocomplete.AutocompleteList
import java.util.Date

class AutocompleteListDTO(
    override val item: AutocompleteList,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<AutocompleteList>(
    type = ResultType.LIST,
) {
    /**
     * The list's name serves as the key; a null name throws IllegalStateException, and reading id
     * throws it too.
     */
    override val internalId: String get() = item.name ?: throw IllegalStateException("name is null")

    /**
     * Equality ignores the derived id, so it holds even when the name is null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompleteListDTO) return false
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
        return "AutocompleteListDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
    }
}
