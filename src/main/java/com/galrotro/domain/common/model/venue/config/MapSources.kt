/*
 * Pairs an optional Mapbox GL source with an optional raster source; either or both may be null,
 * and each defaults to null when omitted.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcelable
import com.galrotro.domain.common.model.venue.config.mapbox.MapboxGLSource
import com.galrotro.domain.common.model.venue.config.raster.RasterSource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MapSources(
    var mapboxgl: MapboxGLSource? = null,
    var raster: RasterSource? = null,
) : Parcelable
