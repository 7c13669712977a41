/*
 * Dagger factory for OnboardingFragment; the component calls get() for each request, and the
 * metadata records neither scope nor qualifier.
 */
package com.galrotro.android.onboarding.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFragment_Factory implements Factory<OnboardingFragment> {
  @Override
  public OnboardingFragment get() {
    throw null;
  }
}
