/*
 * Models the states of a map screen's data; ParkingLoaded carries the loaded lots and Error
 * carries a retry callback.
 */
package com.galrotro.android.maps.core

public sealed class MapDataState {
    public data object Loading : MapDataState()

    /**
     * Map data has been loaded.
     */
    public data object Loaded : MapDataState()
    public data class ParkingLoaded(val lots: ParkingLots) : MapDataState()
    public data object NoMap : MapDataState()
    public data class Error(val retry: () -> Unit) : MapDataState()
}
