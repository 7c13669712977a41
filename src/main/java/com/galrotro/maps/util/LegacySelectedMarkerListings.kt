package com.galrotro.maps.util

import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType

/**
 * A class that holds a list of filtered listings matching a selected marker id and what [ZoomMode]
 * it's associated with to filter what markers/listingIds are active/visible when this is selected.
 * When selected this triggers the rendering of a listing callout/selector.
 */
internal data class LegacySelectedMarkerListings(
  @JvmField val listings: List<LegacyListing>,
  @JvmField val zoom: ZoomMode,
  @JvmField val selectedListing: LegacyListing? = null,
) {
  companion object {
    /**
     * The listings of the bucket that holds [selected] (matched by id), zoomed as that bucket
     * shows on a chart of [type]: a SECTION_ROW chart zooms to ROW when the bucket names a row and
     * to SECTION otherwise, every other chart to ZONE. Null without a selection; an empty
     * selection (no listing, zoom NONE) when no bucket holds it.
     */
    @JvmStatic
    fun calculate(
      buckets: Map<String, LegacyListingBucketMeta>,
      selected: LegacyListing?,
      type: LegacySeatingChartType,
    ): LegacySelectedMarkerListings? {
      if (selected == null) return null
      val bucket = buckets.values.firstOrNull { meta ->
        meta.listings.any { (it as? LegacyListing)?.id == selected.id }
      } ?: return LegacySelectedMarkerListings(emptyList(), ZoomMode.NONE)
      val zoom = if (type == LegacySeatingChartType.SECTION_ROW) {
        if (bucket.row != null) ZoomMode.ROW else ZoomMode.SECTION
      } else {
        ZoomMode.ZONE
      }
      return LegacySelectedMarkerListings(bucket.listings.filterIsInstance<LegacyListing>(), zoom, selected)
    }
  }
}
