package com.galrotro.anvil.compose

import kotlinx.collections.immutable.ImmutableMap

/**
 * Inline class representing a map of fully qualified component provider class name and a function reference that resolves the provider wrapper and returns a provider interface
 */
@JvmInline
value class FeatureComponentProviderMap(
    private val providerMap: ImmutableMap<String, (Any?) -> Any?>
) : ImmutableMap<String, (Any?) -> Any?> by providerMap {
    override val size: Int
        get() = providerMap.size

    /**
     * Looks up by fully qualified provider class name. Returns null when nothing is registered
     * under it.
     */
    override fun get(key: String): ((Any?) -> Any?)? {
        return providerMap[key]
    }
}
