/*
 * Dagger Factory for ResolvedLocaleProvider; it stores nothing and accepts no constructor-supplied
 * dependencies, so all instances are interchangeable.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.localization.ResolvedLocaleProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideResolvedStringsLocaleFactory implements Factory<ResolvedLocaleProvider> {
  @Override
  public final ResolvedLocaleProvider get() {
    throw null;
  }
}
