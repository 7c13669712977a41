package com.galrotro.android.configuration.feature.flags

/**
 * Known list of flaggable features, for switching between different behaviors within the app.
 *
 * @param isEnabledByDefault Declares whether the feature is 'enabled' by default
 */
enum class FlaggableFeatures(val isEnabledByDefault: Boolean) {
    /**
     * Each constant declares its default, and both shown default to disabled.
     */
    EXAMPLE_FEATURE(isEnabledByDefault = false),
    HYBRID_MAP_UI(isEnabledByDefault = false)
}
