/*
 * Lists the states the map view can show; only Error carries data, a retry callback.
 */
package com.galrotro.maps.hybrid

sealed class HybridMapState {
    object Loading : HybridMapState()
    object Loaded : HybridMapState()
    object NoMap : HybridMapState()
    object NoMapWithSectionOrRowImages : HybridMapState()
    data class Error(
        val retry: () -> Unit,
    ) : HybridMapState() {
        /**
         * Equality rests on the retry function alone, so two Errors match only when their
         * callbacks compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (retry != other.retry) return false

            return true
        }

        override fun hashCode(): Int {
            return retry.hashCode()
        }
    }
}
