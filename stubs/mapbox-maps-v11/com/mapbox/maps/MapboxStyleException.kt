// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps

/** Thrown when a style change cannot be made. */
class MapboxStyleException(message: String) : RuntimeException(message)
