// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common

/** Handle to an ongoing operation that can be stopped. */
fun interface Cancelable {
    fun cancel()
}
