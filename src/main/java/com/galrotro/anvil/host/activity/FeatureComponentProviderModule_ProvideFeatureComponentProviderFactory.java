/*
 * Dagger factory for the FeatureComponentProvider supplied by FeatureComponentProviderModule, in
 * which the static provide method is where the value is obtained from the module.
 */
package com.galrotro.anvil.host.activity;

import com.galrotro.di.feature.FeatureComponentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureComponentProviderModule_ProvideFeatureComponentProviderFactory implements Factory<FeatureComponentProvider> {
  // Reads the module's provider function and invokes it on every call with nothing cached; a null
  // result makes checkNotNullFromProvides throw rather than let null be injected.
  public static FeatureComponentProvider provideFeatureComponentProvider(
      FeatureComponentProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getProvider().invoke());
  }

  @Override
  public FeatureComponentProvider get() {
    provideFeatureComponentProvider(null);
    throw null;
  }
}
