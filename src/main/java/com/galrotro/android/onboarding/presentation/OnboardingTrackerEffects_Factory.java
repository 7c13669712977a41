/*
 * Dagger factory for OnboardingTrackerEffects; the component calls get() for each request, and the
 * empty metadata annotations record no scope or qualifier.
 */
package com.galrotro.android.onboarding.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingTrackerEffects_Factory implements Factory<OnboardingTrackerEffects> {
  @Override
  public OnboardingTrackerEffects get() {
    throw null;
  }
}
