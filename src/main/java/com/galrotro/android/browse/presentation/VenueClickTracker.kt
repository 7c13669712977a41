package com.galrotro.android.browse.presentation

import oolong.Effect

/**
 * Fired when a venue card is clicked.
 */
public interface VenueClickTracker<M> {

    /**
     * Section fields are null when the card could not be placed in its section.
     */
    public fun trackVenueClicked(
        trigger: String?,
        venueId: Long,
        itemStyleType: String?,
        belongsToSectionId: String?,
        belongsToSectionListStyleType: String?,
        belongsToSectionListKey: String?,
        belongsToSectionTitle: String?,
        position: Long?,
        sectionPosition: Long?,
        viewport: ItemViewport,
    ): Effect<M>
}
