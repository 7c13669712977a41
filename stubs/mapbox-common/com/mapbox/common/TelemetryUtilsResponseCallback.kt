// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common

import com.mapbox.bindgen.Expected

/** Result of a telemetry setting change. */
fun interface TelemetryUtilsResponseCallback {
    fun run(result: Expected<*, *>)
}
