/*
 * Declares an AppScope-contributed interface with one method returning the onboarding screen's
 * feature component, which OnboardingScreenFeatureProvider invokes.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface OnboardingDagger_OnboardingScreen_FeatureComponentProvider {
  public fun provideOnboardingDagger_OnboardingScreen_FeatureComponent():
      OnboardingDagger_OnboardingScreen_FeatureComponent
}
