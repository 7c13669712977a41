/*
 * Delegates a listing filter reset to listingFiltersController.
 */
package com.galrotro.android.event.ui

internal fun MapboxUiEventFragment.resetListingFilters() {
    listingFiltersController.reset()
}
