// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.util

import com.mapbox.maps.CameraOptions

/** True when no field of the options is set, e.g. when no camera could be fitted. */
val CameraOptions.isEmpty: Boolean
    get() = center == null && padding == null && zoom == null && bearing == null && pitch == null
