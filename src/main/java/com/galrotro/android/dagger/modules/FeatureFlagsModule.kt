package com.galrotro.android.dagger.modules

import dagger.Module

@Module
class FeatureFlagsModule {

    // Replacement feature flag ids; none by default.
    val featureFlagsOverride: Set<String>? = null
}
