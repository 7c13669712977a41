/*
 * Turns an event ID and row ID into a row-map URI string.
 */
package com.galrotro.android.api.listings

fun interface RowMapUriFactory {
    fun buildRowMapUri(eventId: String, rowId: String): String

    enum class Size {
        VERTICAL_1100_X_700
    }
}
