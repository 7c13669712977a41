/*
 * Supplies Optimizely variation overrides by looking up the flag's key in the stored override map,
 * ignoring the attributes; an absent key gives null.
 */
package com.galrotro.android.debug

import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.optimizely.OptimizelyFlagging

class OptimizelyOverrideRepository(
    val debugPreferences: ConfigPreferences,
) : OptimizelyFlagging.VariationOverrider {

    override fun provide(flag: Flagging.Flag, attributes: LinkedHashMap<String, Any>): String? {
        return debugPreferences.optimizelyOverrides[flag.key]
    }
}
