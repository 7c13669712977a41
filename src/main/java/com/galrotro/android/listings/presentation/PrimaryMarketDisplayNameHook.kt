/*
 * Holds one process-wide ConcurrentHashMap of display-name overrides keyed by string. putOverrides
 * copies each given entry in and replaces the value of any existing key.
 */
package com.galrotro.android.listings.presentation

import java.util.concurrent.ConcurrentHashMap

public object PrimaryMarketDisplayNameHook {
    public val displayNameOverrides: ConcurrentHashMap<String, String?> = ConcurrentHashMap<String, String?>()

    public fun putOverrides(primaryMarketDisplayNames: HashMap<String, String>) {
        primaryMarketDisplayNames.forEach { (key, value) ->
            displayNameOverrides[key] = value
        }
    }
}
