/*
 * Lists the map display states. Only Error carries data: a retry callback.
 */
package com.galrotro.maps.listings

sealed class MapState {
    object NoMap : MapState()

    object NoMapWithSectionOrRowImages : MapState()

    object Loading : MapState()

    object Loaded : MapState()

    data class Error(val retry: () -> Unit) : MapState()
}
