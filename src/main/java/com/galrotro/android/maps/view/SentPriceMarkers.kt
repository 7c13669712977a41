/*
 * Holds a mutable feature list, which stays null until it is assigned.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Feature

internal class SentPriceMarkers {
    var features: ArrayList<Feature>? = null
}
