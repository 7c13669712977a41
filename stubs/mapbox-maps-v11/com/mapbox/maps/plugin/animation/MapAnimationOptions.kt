// Stand-in for Mapbox Maps SDK v11 plugins (com.mapbox.maps.plugin), which no registry here serves: only what the app calls.
package com.mapbox.maps.plugin.animation

/** Options of a camera animation: its [duration] in milliseconds, or null for the default. */
class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun build(): MapAnimationOptions = MapAnimationOptions(duration)
    }
}
