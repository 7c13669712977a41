package com.galrotro.listing.hooks

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds primary market display name overrides, keyed by market provider.
 **/
object PrimaryMarketDisplayNameHook {
    @JvmField
    val displayNameOverrides = ConcurrentHashMap<String, String>()

    /**
     * Merges into the existing map: matching keys are overwritten, other existing overrides are
     * kept.
     */
    @JvmStatic
    fun putOverrides(primaryMarketDisplayNames: HashMap<String, String>) {
        primaryMarketDisplayNames.forEach {
            displayNameOverrides[it.key] = it.value
        }
    }
}
