/*
 * Pairs an optional recents entry with an optional update timestamp.
 */
package com.galrotro.android.db.history

public data class ValidAutocompleteResults(
    val result: RecentsDto<*>?,
    val updatedAt: Long?
)
