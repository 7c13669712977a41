package com.galrotro.android.maps.core.logic

/**
 * Marker type for a Mapbox multi-line string geometry.
 */
interface MapboxMultiLineString
