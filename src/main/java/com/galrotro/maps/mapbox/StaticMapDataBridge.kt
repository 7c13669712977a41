/*
 * Holds the latest listing, map config and map geometry in relays that replay the current value to
 * each new subscriber.
 */
package com.galrotro.maps.mapbox

import com.jakewharton.rxrelay2.BehaviorRelay

public class StaticMapDataBridge {
    @JvmField
    public val listing: BehaviorRelay<Any?> = BehaviorRelay.create<Any?>()

    @JvmField
    public val mapConfig: BehaviorRelay<Any?> = BehaviorRelay.create<Any?>()

    @JvmField
    public val mapGeometry: BehaviorRelay<Any?> = BehaviorRelay.create<Any?>()
}
