package com.galrotro.android.analytics

import io.reactivex.Flowable

/**
 * A marker type only. The listener casts it to MParticleDeeplinkRegistryImpl, so any other
 * implementation fails there.
 */
public interface MParticleDeeplinkRegistry {
    public interface AttributionHandler

    /**
     * Emits the latest attribution, then every change, on the registry's scheduler.
     */
    public fun attributionParams(): Flowable<Attribution>
}
