/*
 * Stores debug settings in a private SharedPreferences file. It uses Boolean and String delegates,
 * a string set for Optimizely overrides and one string key per flag. Feature flags and development
 * flags share one key pattern, so an override written through either is read by both when the
 * names match. Every write passes commit = true, so it is saved synchronously before the call
 * returns.
 */
package com.galrotro.android.debug

import android.content.Context
import androidx.core.content.edit

import com.galrotro.domain.common.preferences.BooleanPref
import com.galrotro.domain.common.constraint.FeatureFlag
import com.galrotro.domain.common.preferences.StringPref
import com.galrotro.experimentation.core.model.DevelopmentFlag

class AppConfigPreferences(context: Context) : ConfigPreferences {
    val sharedPreferences = context.getSharedPreferences("com.galrotro.android.debug.preferences", Context.MODE_PRIVATE)

    /**
     * Reads true when the key has never been written.
     */
    var strictModeEnabled by BooleanPref(sharedPreferences, "com.galrotro.android.strict_mode.enabled", defaultValue = true)

    override var sevenpackClientId by StringPref(sharedPreferences, "com.galrotro.android.sevenpack.client_id")

    // Each override is stored as "flagKey=variationKey" in one string set.
    override var optimizelyOverrides: Map<String, String>
        get() = sharedPreferences.getStringSet("com.galrotro.android.optimizely.overrides", null).orEmpty()
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        set(value) {
            // Replaces the whole stored set, so an empty map leaves an empty set. The getter
            // splits each entry at its first '=', so "k=v=w" reads back as key "k" with value
            // "v=w".
            sharedPreferences.edit(commit = true) {
                putStringSet("com.galrotro.android.optimizely.overrides", value.map { "${it.key}=${it.value}" }.toSet())
            }
        }

    /**
     * Builds the key from the flag name; for a flag named Foo it is
     * "com.galrotro.android.feature_flags.Foo". toBoolean gives true only for "true", ignoring
     * case, and an absent key gives null.
     */
    override fun getFeatureFlagOverride(feature: FeatureFlag.Id): Boolean? =
        sharedPreferences.getString("com.galrotro.android.feature_flags.%s".format(feature.name), null)?.toBoolean()

    override fun setFeatureFlagOverride(feature: FeatureFlag.Id, value: Boolean?) {
        sharedPreferences.edit(commit = true) {
            // Removing the key makes the getter return null again, which is different from storing
            // false.
            if (value == null) {
                remove("com.galrotro.android.feature_flags.%s".format(feature.name))
            } else {
                putString("com.galrotro.android.feature_flags.%s".format(feature.name), value.toString())
            }
        }
    }

    // Development flags share the feature flag keys, which the development flags module reads at
    // startup.
    override fun getDevelopmentFlagOverride(flag: DevelopmentFlag): Boolean? =
        sharedPreferences.getString("com.galrotro.android.feature_flags.%s".format(flag.name), null)?.toBoolean()

    /**
     * Takes no null, so clearing goes through clearDevelopmentFlagOverride.
     */
    override fun setDevelopmentFlagOverride(flag: DevelopmentFlag, value: Boolean) {
        sharedPreferences.edit(commit = true) {
            putString("com.galrotro.android.feature_flags.%s".format(flag.name), value.toString())
        }
    }

    /**
     * Uses the same key as a feature flag override, so it also clears a feature flag with the same
     * name.
     */
    override fun clearDevelopmentFlagOverride(flag: DevelopmentFlag) {
        sharedPreferences.edit(commit = true) {
            remove("com.galrotro.android.feature_flags.%s".format(flag.name))
        }
    }
}
