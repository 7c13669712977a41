/*
 * Dagger factory whose get() supplies OptimizelyOverriderFeatureProvider to the generated
 * component for a ReleaseConfigModule binding; the metadata annotations list no scope or
 * qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.OptimizelyOverriderFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseConfigModule_ProvideOptimizelyConfigFeatureProviderFactory implements Factory<OptimizelyOverriderFeatureProvider> {
    @Override
    public OptimizelyOverriderFeatureProvider get() {
        throw null;
    }
}
