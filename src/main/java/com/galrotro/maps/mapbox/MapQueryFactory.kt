package com.galrotro.maps.mapbox

import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.compose.MapState
import com.galrotro.maps.util.MapViewUtils

object MapQueryFactory {

  /**
   * Query the rendered features at the given screen point.
   *
   * Passing in a zoom level will determine which feature layer will be queried.
   *
   * @param state the MapState to query for rendered features
   * @param coordinate the specific screen point that was tapped
   * @param zoom the current zoom level prior to querying for the data
   * @return the rendered features at the point, or null if the query failed
   */
  suspend fun queryFeaturesForCoordinate(
    state: MapState,
    coordinate: ScreenCoordinate,
    zoom: Double?,
  ): List<QueriedRenderedFeature>? {
    val queryGeometry = RenderedQueryGeometry(coordinate)
    // A null zoom is queried as zoom 0.0. The null filter means only the layer list limits the
    // results.
    val queryOptions = RenderedQueryOptions(
      mutableListOf(*MapViewUtils.featureLayerForZoom(zoom ?: 0.0)),
      null,
    )

    return state.queryRenderedFeatures(queryGeometry, queryOptions).value
  }

  suspend fun queryNearbyFeaturesForCoordinate(
    state: MapState,
    coordinate: ScreenCoordinate,
    zoom: Double?,
  ): List<QueriedRenderedFeature>? {
    // 30 px buffer around centre.
    val buffer = 30.0
    // The box is a 60 by 60 px square centred on the tap. For example, a tap at (100, 200) queries
    // from (70, 170) to (130, 230).
    val queryGeometry = RenderedQueryGeometry(
      ScreenBox(
        ScreenCoordinate(
          coordinate.x - buffer,
          coordinate.y - buffer,
        ),
        ScreenCoordinate(
          coordinate.x + buffer,
          coordinate.y + buffer,
        ),
      ),
    )
    val queryOptions = RenderedQueryOptions(
      mutableListOf(*MapViewUtils.featureLayerForZoom(zoom ?: 0.0)),
      null,
    )

    return state.queryRenderedFeatures(queryGeometry, queryOptions).value
  }

  suspend fun queryViewportFeatures(
    state: MapState,
    box: ScreenBox,
    zoom: Double?,
  ): List<QueriedRenderedFeature> {
    val queryGeometry = RenderedQueryGeometry(box)
    val queryOptions = RenderedQueryOptions(
      MapViewUtils.featureLayerForZoom(zoom ?: 0.0).toMutableList(),
      null,
    )

    // Unlike the point queries, a failed or null result becomes an empty list here, so callers
    // never see null.
    return state.queryRenderedFeatures(queryGeometry, queryOptions).value ?: emptyList()
  }
}
