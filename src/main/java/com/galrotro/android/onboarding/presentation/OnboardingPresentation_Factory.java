/*
 * Dagger factory for OnboardingPresentation; the component calls get() for each injection, and the
 * empty metadata annotations mark it unscoped and unqualified.
 */
package com.galrotro.android.onboarding.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPresentation_Factory implements Factory<OnboardingPresentation> {
  @Override
  public OnboardingPresentation get() {
    throw null;
  }
}
