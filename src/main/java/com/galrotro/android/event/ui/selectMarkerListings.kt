/*
 * Forwards selected marker listings to the gesture state's tap selection handler.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.SelectedMarkerListings

internal fun EventMapGestureState.selectMarkerListings(listings: SelectedMarkerListings) {
    onTapSelect(listings)
}
