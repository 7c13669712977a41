package com.galrotro.android.event.ui.hybrid.listing

public interface SectionMapUriFactory {
    /**
     * Only one size is defined for section map images.
     */
    public enum class Size {
        VERTICAL_1100_X_700,
    }

    /**
     * Build a map uri for the given eventId.
     *
     * @param eventId The event id.
     *
     * @return A uri to the map image.
     */
    public fun buildSectionMapUri(eventId: String): String
}
