package com.galrotro.android.event.ui.hybrid.listing

public interface RowMapUriFactory {
    /**
     * Only one size is defined for row map images.
     */
    public enum class Size {
        VERTICAL_1100_X_700,
    }

    /**
     * Build a map uri for the given eventId and rowId.
     *
     * @param eventId The event id.
     * @param rowId The row id
     *
     * @return The uri to the map image.
     */
    public fun buildRowMapUri(eventId: String, rowId: String): String
}
