package com.galrotro.maps.util

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.mapbox.ZoneMapUtil
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.mapbox.hybrid.HybridSectionRowMapUtil
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType

object HybridMapViewUtils {
  /**
   * WARNING - please be careful before updating this.
   *
   * Takes a [MapboxMap] and a [HybridSeatingChartType], gets the current zoom level, and returns
   * an array of mapbox marker [String] layer ids that are currently on the map (the marker ids
   * for that zoom level).
   */
  @JvmStatic
  fun getActiveMarkerLayersClick(
    map: MapboxMap,
    seatingChartType: HybridSeatingChartType,
  ) = when (zoomModeFromSeatingChart(map.cameraPosition.zoom, seatingChartType)) {
    // NONE falls to the else branch together with ROW, so both return the row marker layers.
    ZoomMode.SECTION -> HybridSectionRowMapUtil.SECTION_MARKER_LAYERS_CLICK
    ZoomMode.ZONE -> ZoneMapUtil.ZONE_MARKER_LAYERS_CLICK
    else -> HybridSectionRowMapUtil.ROW_MARKER_LAYERS_CLICK
  }

  /**
   * A ZONE chart always maps to ZONE at any zoom. For other charts, zoom 5 and above is ROW, even
   * with a null type. Below 5, only SECTION_ROW gives SECTION; for example, 4.9 gives SECTION and
   * 5.0 gives ROW.
   */
  @JvmStatic
  fun zoomModeFromSeatingChart(
    zoom: Double,
    seatingChartType: HybridSeatingChartType?,
  ) = if (seatingChartType == HybridSeatingChartType.ZONE) {
    ZoomMode.ZONE
  } else if (zoom >= 5) {
    ZoomMode.ROW
  } else if (seatingChartType == HybridSeatingChartType.SECTION_ROW) {
    ZoomMode.SECTION
  } else {
    ZoomMode.NONE
  }
}
