package com.galrotro.maps.util

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.galrotro.maps.mapbox.LegacySectionRowMapUtil
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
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
