/*
 * Pushes each frame-rate value Mapbox reports into the given BehaviorRelay, which holds the latest
 * value for new subscribers.
 */
package com.galrotro.maps.mapbox.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.MapboxMap

class FpsRelayListener(val relay: BehaviorRelay<Double>) : MapboxMap.OnFpsChangedListener {

    override fun onFpsChanged(fps: Double) {
        relay.accept(fps)
    }
}
