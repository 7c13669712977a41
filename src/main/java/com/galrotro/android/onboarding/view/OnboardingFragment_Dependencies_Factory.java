/*
 * Dagger factory for the nested OnboardingFragment.Dependencies type; the component calls get()
 * for each request, and no scope or qualifier is recorded.
 */
package com.galrotro.android.onboarding.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFragment_Dependencies_Factory implements Factory<OnboardingFragment.Dependencies> {
  @Override
  public OnboardingFragment.Dependencies get() {
    throw null;
  }
}
