package com.galrotro.maps.util

/**
 * Math helpers for map coordinates; instances hold no state.
 */
class MapsMathUtil {
    companion object {
        /**
         * [value] limited to [min]..[max].
         */
        @JvmStatic
        fun clamp(min: Double, value: Double, max: Double): Double = Math.max(min, Math.min(value, max))
    }
}
