/*
 * Declares a contract that returns a row map URI string for a row and event ID.
 */
package com.galrotro.android.event.ui.listing

interface RowMapUriFactory {
    enum class Size {
        VERTICAL_1100_X_700,
    }

    fun buildRowMapUri(
        rowId: String,
        eventId: String,
    ): String
}
