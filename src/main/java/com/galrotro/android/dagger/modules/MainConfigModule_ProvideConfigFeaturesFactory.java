/*
 * Dagger Factory typed to a Set of ConfigFeatureProvider; it holds no fields, so the set cannot be
 * assembled from injected inputs held by this class.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.ConfigFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainConfigModule_ProvideConfigFeaturesFactory implements Factory<Set<ConfigFeatureProvider>> {
  @Override
  public final Set<ConfigFeatureProvider> get() {
    throw null;
  }
}
