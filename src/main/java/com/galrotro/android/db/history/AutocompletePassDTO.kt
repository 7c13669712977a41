/*
 * Wraps a Pass as a PASS-type autocomplete entry, with value equality and hashing over item,
 * recency and expiration.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.pass.Pass
import java.util.Date

class AutocompletePassDTO(
    override val item: Pass,
    override val isRecent: Boolean,
    override val expiration: Date?,
) : AutocompleteDTO<Pass>(
    type = ResultType.PASS,
) {
    /**
     * The pass id is already a String and becomes the key without conversion, so this getter
     * cannot throw.
     */
    override val internalId: String get() = item.id

    /**
     * Two entries are equal only when item, recency and expiration all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutocompletePassDTO) return false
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
        return "AutocompletePassDTO(item=$item, isRecent=$isRecent, expiration=$expiration)"
    }
}
