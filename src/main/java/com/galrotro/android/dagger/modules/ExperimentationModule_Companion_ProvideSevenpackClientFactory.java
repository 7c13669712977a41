/*
 * Provides SevenpackClient from ExperimentationModule's companion to the Dagger graph; it is the
 * type that the Sevenpack initializer factories take through a Provider.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.experimentation.sevenpack.SevenpackClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationModule_Companion_ProvideSevenpackClientFactory implements Factory<SevenpackClient> {
  @Override
  public SevenpackClient get() {
    throw null;
  }
}
