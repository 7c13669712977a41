/*
 * Clears the selected marker listings held in the fragment's map state.
 */
package com.galrotro.android.event.ui

private fun clearMapSelection(fragment: MapboxUiEventFragment) {
  fragment.mapState.clearSelectedMarkerListings()
}
