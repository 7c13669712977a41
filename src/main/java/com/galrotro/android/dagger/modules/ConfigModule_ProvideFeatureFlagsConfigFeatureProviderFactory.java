/*
 * Dagger factory backing a ConfigModule provider of FeatureFlagsConfigFeatureProvider; the
 * generated component obtains it through get(), and the scope and qualifier metadata annotations
 * are empty.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.FeatureFlagsConfigFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigModule_ProvideFeatureFlagsConfigFeatureProviderFactory implements Factory<FeatureFlagsConfigFeatureProvider> {
    @Override
    public FeatureFlagsConfigFeatureProvider get() {
        throw null;
    }
}
