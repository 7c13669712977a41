package com.galrotro.android.event.ga.filters

/**
 * Current supported GA listing filter view states.
 */
enum class GAListingFiltersViewState {
    /**
     * Reordering these entries changes their ordinal values.
     */
    ALL,
    PACKAGES_ONLY,
    HIDE_QUANTITY,
}
