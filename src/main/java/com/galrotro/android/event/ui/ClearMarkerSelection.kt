/*
 * Clears the selected marker listings by delegating to mapState.
 */
package com.galrotro.android.event.ui

internal fun MapboxUiEventFragment.clearMarkerSelection() {
    mapState.clearSelectedMarkerListings()
}
