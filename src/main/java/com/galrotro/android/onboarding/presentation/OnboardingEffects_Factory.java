/*
 * Dagger factory for OnboardingEffects; the component calls get() whenever it needs an instance,
 * and the metadata records neither scope nor qualifier.
 */
package com.galrotro.android.onboarding.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingEffects_Factory implements Factory<OnboardingEffects> {
  @Override
  public OnboardingEffects get() {
    throw null;
  }
}
