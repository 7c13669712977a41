/*
 * Dagger factory for Onboarding from the utilities package: a component calls get() for that type,
 * and the metadata annotations carry no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.Onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideOnboardingFactory implements Factory<Onboarding> {
  @Override
  public Onboarding get() {
    throw null;
  }
}
