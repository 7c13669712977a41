package com.galrotro.android.configuration.feature.flags

/**
 * Acts as an in memory cache of known feature flag states.
 *
 * Access to [values] is guarded by [valuesLock].
 */
class FeatureFlags<T> {
    /**
     * Synchronize on this around every read or write of values, because HashMap is not
     * thread-safe.
     */
    val valuesLock = Any()
    val values = HashMap<T, Boolean>()
}
