package com.galrotro.android.debug

import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.experimentation.core.model.DevelopmentFlag

/**
 * Debug settings the app reads at runtime.
 */
interface ConfigPreferences {
    /**
     * A client id set from the debug screen, or null to use the device's own.
     */
    var sevenpackClientId: String?

    /**
     * Stored Optimizely variation overrides, by flag key. A flag missing from the map has none.
     */
    var optimizelyOverrides: Map<String, String>

    /**
     * The stored override of a feature flag, or null when none is stored.
     */
    fun getFeatureFlagOverride(feature: FeatureFlag.Id): Boolean?

    /**
     * A null value clears the override.
     */
    fun setFeatureFlagOverride(feature: FeatureFlag.Id, value: Boolean?)

    fun getDevelopmentFlagOverride(flag: DevelopmentFlag): Boolean?

    fun setDevelopmentFlagOverride(flag: DevelopmentFlag, value: Boolean)

    fun clearDevelopmentFlagOverride(flag: DevelopmentFlag)
}
