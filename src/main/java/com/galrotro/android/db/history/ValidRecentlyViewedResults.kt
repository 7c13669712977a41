/*
 * Holds one recently viewed row, pairing a possibly null recents entry with an optional update
 * time, and defines equality, hashing and printing by hand over both fields.
 */
package com.galrotro.android.db.history

class ValidRecentlyViewedResults(
    val result: RecentsDto<*>?,
    val updatedAt: Long?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidRecentlyViewedResults) return false
        // Entries are compared with their own equals, and two nulls count as equal.
        if (result != other.result) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * A null field contributes 0, so a null result with updatedAt 5 hashes to 0 * 31 + 5 = 5.
     */
    override fun hashCode(): Int =
        (result?.hashCode() ?: 0) * 31 +
            (updatedAt?.hashCode() ?: 0)

    /**
     * trimMargin removes everything up to each leading bar, so the printed text carries no source
     * indentation.
     */
    override fun toString(): String = """
  |ValidRecentlyViewedResults [
  |  result: $result
  |  updatedAt: $updatedAt
  |]
  """.trimMargin()
}
