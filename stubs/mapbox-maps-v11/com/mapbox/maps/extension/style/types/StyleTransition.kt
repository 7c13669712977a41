// Stand-in for Mapbox Maps SDK v11 style extension (com.mapbox.maps.extension.style), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.style.types

/** How long a property change takes to apply, and after what delay, in milliseconds. */
class StyleTransition private constructor(val duration: Long?, val delay: Long?) {
    class Builder {
        private var duration: Long? = null
        private var delay: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }

        fun delay(delay: Long): Builder = apply { this.delay = delay }

        fun build(): StyleTransition = StyleTransition(duration, delay)
    }
}
