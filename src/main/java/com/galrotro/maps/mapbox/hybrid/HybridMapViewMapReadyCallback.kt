package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.galrotro.maps.R

/**
 * Configures the map once Mapbox reports it ready; the view receives the map only later, from
 * HybridMapViewStyleLoadedListener.
 */
internal class HybridMapViewMapReadyCallback(private val view: HybridMapView) :
  OnMapReadyCallback {
  override fun onMapReady(mapboxMap: MapboxMap) {
    //Ensure we aren't already destroyed.
    if (view.destroyed) return

    mapboxMap.isDebugActive = false

    mapboxMap.setAllowConcurrentMultipleOpenInfoWindows(true)
    mapboxMap.infoWindowAdapter = view.infoWindowAdapter

    val settings = mapboxMap.uiSettings

    // Tapping empty map space leaves selected markers selected.
    settings.isDeselectMarkersOnTap = false

    /**
     * Disallow interactions
     */
    settings.setAttributionEnabled(false)
    settings.setCompassEnabled(false)
    settings.setLogoEnabled(false)
    // When enabled, recording a touch of the user's index finger and a second finger
    // will rotate the camera accordingly
    settings.isRotateGesturesEnabled = false
    // When enabled pitches the camera when the user moves their index finger vertically
    // while another finger is on the screen
    settings.isTiltGesturesEnabled = false
    // When enabled changes the map's zoom level when the user
    // adjusts the distance between their fingers.
    settings.isZoomGesturesEnabled = false
    // When enabled changes the map's zoom level when the user
    // taps the screen.
    settings.isDoubleTapGesturesEnabled = false
    settings.isScaleVelocityAnimationEnabled = false
    settings.isRotateVelocityAnimationEnabled = false
    settings.isFlingVelocityAnimationEnabled = false

    // Limit the zoom range
    mapboxMap.setMinZoomPreference(2.0)
    // These limits are set before resetCamera, so the initial camera is also held within zoom 2.0
    // to 8.0.
    mapboxMap.setMaxZoomPreference(8.0)

    val gestureHandler = HybridMapViewGestureHandler(view.context, mapboxMap)

    // Configure tile prefetching
    mapboxMap.setPrefetchesTiles(false)

    //Set initial position of the map
    view.resetCamera(mapboxMap, false)

    // update map ui based on whatever debug flags are enabled
    view.updateMapDebugState(mapboxMap)

    view.cameraMoveListener = HybridMapViewCameraMoveListener(view)
    mapboxMap.addOnCameraMoveListener(view.cameraMoveListener!!)

    view.mapClickListener = HybridMapViewMapClickListener(view)
    mapboxMap.addOnMapClickListener(view.mapClickListener)
    // interactionListener receives both map clicks and move gestures.
    mapboxMap.addOnMapClickListener(view.interactionListener)
    mapboxMap.addOnMoveListener(view.interactionListener)

    //hook up callbacks
    gestureHandler.scaleGestureListener = HybridMapViewScaleListener(
      view,
    )

    mapboxMap.setOnInfoWindowClickListener { false }

    //Set the style
    val styleBuilder = Style.Builder()
      .fromUri(view.context.getString(R.string.galrotro_hybridmapview_mapbox_style_url))

    // Style loading is asynchronous, and only its callback hands the map to the view, so consumers
    // never get a map without a style.
    mapboxMap.setStyle(
      styleBuilder,
      HybridMapViewStyleLoadedListener(
        view = view,
        mapboxMap = mapboxMap,
      ),
    )

    // Stored last, once its scale gesture listener is attached.
    view.gestureHandler = gestureHandler
  }
}
