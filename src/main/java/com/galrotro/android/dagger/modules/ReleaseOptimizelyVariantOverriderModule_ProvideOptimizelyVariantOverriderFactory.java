/*
 * A Dagger Factory for the OptimizelyFlagging.VariationOverrider binding whose get() returns null,
 * so anything injected with this binding receives null instead of an overrider object and must
 * handle that case.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.experimentation.optimizely.OptimizelyFlagging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReleaseOptimizelyVariantOverriderModule_ProvideOptimizelyVariantOverriderFactory implements Factory<OptimizelyFlagging.VariationOverrider> {
  @Override
  public OptimizelyFlagging.VariationOverrider get() {
    return null;
  }

  public static final class InstanceHolder {
  }
}
