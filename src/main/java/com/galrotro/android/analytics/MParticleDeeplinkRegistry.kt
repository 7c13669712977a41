package com.galrotro.android.analytics

/**
 * A marker type only. The listener casts it to MParticleDeeplinkRegistryImpl, so any other
 * implementation fails there.
 */
public interface MParticleDeeplinkRegistry {
    public interface AttributionHandler
}
