package com.galrotro.maps.util

import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.LegacyListing

/**
 * A class that holds a list of filtered listings matching a selected marker id and what [ZoomMode]
 * it's associated with to filter what markers/listingIds are active/visible when this is selected.
 * When selected this triggers the rendering of a listing callout/selector.
 */
internal data class LegacySelectedMarkerListings(
  @JvmField val listings: List<LegacyListing>,
  @JvmField val zoom: ZoomMode,
)
