/*
 * Binds SevenpackClientIdProvider from ExperimentationModule's companion as an unscoped,
 * unqualified Factory; the same type also has a factory in the application-scope bridge module.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.experimentation.sevenpack.SevenpackClientIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationModule_Companion_ProvideSevenpackClientIdProviderFactory implements Factory<SevenpackClientIdProvider> {
  @Override
  public SevenpackClientIdProvider get() {
    throw null;
  }
}
