/*
 * Names three display modes for the legacy listing filters view.
 */
package com.galrotro.android.event.ui.legacy

enum class LegacyListingFiltersViewState {
    ALL,
    PACKAGES_ONLY,
    HIDE_QUANTITY,
}
