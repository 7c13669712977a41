package com.galrotro.maps.util

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.maps.mapbox.LegacySectionRowMapUtil
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType

import kotlin.jvm.JvmStatic

object LegacyMapViewUtils {
  /**
   * WARNING - please be careful before updating this.
   *
   * Takes a [MapboxMap] and a [LegacySeatingChartType], gets the current zoom level, and returns
   * an array of mapbox marker [String] layer ids that are currently on the map (the marker ids
   * for that zoom level).
   */
  @JvmStatic
  fun getActiveMarkerLayersClick(
    map: MapboxMap,
    seatingChartType: LegacySeatingChartType,
  ) = when (zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)) {
    // NONE falls to the else branch together with ROW, so both return the row marker layers.
    ZoomMode.SECTION -> LegacySectionRowMapUtil.SECTION_MARKER_LAYERS_CLICK
    ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS_CLICK
    else -> LegacySectionRowMapUtil.ROW_MARKER_LAYERS_CLICK
  }

  /**
   * Row markers are faded through icon opacity rather than removed, so showing them again only
   * restores opacity to 1. Section and zone layers go through their own helpers. This throws if
   * the style is not loaded yet.
   */
  @JvmStatic
  fun hideOrShowMarkers(map: MapboxMap, isHide: Boolean) = if (isHide) {
    // A layer id missing from the style gives null and is skipped.
    LegacySectionRowMapUtil.ROW_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
      it?.setProperties(PropertyFactory.iconOpacity(0f))
    }

    LegacySectionRowMapUtil.setAllSectionLayersInvisible(map)
    ZoneMapUtil.setAllZoneLayersInvisible(map)
  } else {
    LegacySectionRowMapUtil.ROW_MARKER_LAYERS.map { map.style!!.getLayerAs<Layer>(it) }.forEach {
      it?.setProperties(PropertyFactory.iconOpacity(1f))
    }

    LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
    ZoneMapUtil.setAllZoneLayersVisible(map)
  }

  /**
   * Puts one price marker per bucket in the listings source: a point at the bucket's center (a
   * bucket without one draws nothing) carrying its map key ("mk"), its deal-quality bucket by
   * ordinal (as the marker layers read it) and its price.
   */
  @JvmStatic
  fun updateLegacyBucketPrices(buckets: Map<String, LegacyListingBucketMeta>, source: GeoJsonSource) {
    val features = buckets.mapNotNull { (mapKey, bucket) ->
      bucket.center?.let { center ->
        val properties = JsonObject()
        properties.addProperty("mk", mapKey)
        properties.addProperty("bucket", bucket.bucket.ordinal)
        bucket.rawPrice?.let { properties.addProperty("price", it) }
        Feature.fromGeometry(Point.fromLngLat(center.longitude, center.latitude), properties, mapKey)
      }
    }
    source.setGeoJson(FeatureCollection.fromFeatures(features))
  }

  /**
   * Marks the selected listing: the listings source's marker with the listing's map key goes into
   * the "selected-marker" source. Nothing happens without a selected listing or a loaded style.
   */
  @JvmStatic
  internal fun updateLegacyMapSelection(map: MapboxMap, selection: LegacySelectedMarkerListings) {
    val mapKey = selection.selectedListing?.mapKeyString ?: return
    val style = map.style ?: return
    val features = style.getSourceAs<GeoJsonSource>("listings")
      ?.querySourceFeatures(Expression.eq(Expression.get("mk"), mapKey))
      .orEmpty()
    style.getSourceAs<GeoJsonSource>("selected-marker")?.setGeoJson(FeatureCollection.fromFeatures(features))
  }

  /**
   * The buckets whose center lies inside [bounds]; buckets without a center are left out.
   */
  @JvmStatic
  fun bucketsInBounds(
    buckets: Map<String, LegacyListingBucketMeta>,
    bounds: LatLngBounds,
  ): Map<String, LegacyListingBucketMeta> = buckets.filterValues { bucket ->
    bucket.center?.let { bounds.contains(LatLng(it.latitude, it.longitude)) } ?: false
  }

  /**
   * Same rule as the hybrid version. ZONE always wins, zoom 5 and above is ROW, and below 5 only
   * SECTION_ROW gives SECTION.
   */
  @JvmStatic
  fun zoomModeFromSeatingChart(
    zoom: Double,
    seatingChartType: LegacySeatingChartType?,
  ) = if (seatingChartType == LegacySeatingChartType.ZONE) {
    ZoomMode.ZONE
  } else if (zoom >= 5) {
    ZoomMode.ROW
  } else if (seatingChartType == LegacySeatingChartType.SECTION_ROW) {
    ZoomMode.SECTION
  } else {
    ZoomMode.NONE
  }
}
