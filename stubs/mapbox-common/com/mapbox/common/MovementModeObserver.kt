// Stand-in for Mapbox Common (com.mapbox.common), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.common

fun interface MovementModeObserver {
    fun onMovementModeChanged(info: MovementInfo)
}
