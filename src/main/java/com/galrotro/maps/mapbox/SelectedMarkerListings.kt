/*
 * Holds an optional list of parcelable listings and a zoom mode, which default to null and NONE.
 */
package com.galrotro.maps.mapbox

import android.os.Parcelable

internal data class SelectedMarkerListings(
    val listings: List<Parcelable>? = null,
    val zoom: ZoomMode = ZoomMode.NONE,
)
