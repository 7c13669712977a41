/*
 * Dagger Factory for OnboardingPreferences, marked with Dagger's metadata annotations; the class
 * is stateless and overrides only get() from Dagger's Factory interface.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.userpreferences.OnboardingPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserPreferencesModule_ProvideOnboardingPreferencesFactory implements Factory<OnboardingPreferences> {
  @Override
  public final OnboardingPreferences get() {
    throw null;
  }
}
