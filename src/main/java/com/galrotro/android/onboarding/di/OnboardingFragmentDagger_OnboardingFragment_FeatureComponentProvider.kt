/*
 * Declares an interface, contributed to AppScope through Anvil, whose single method returns the
 * onboarding fragment's feature component.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface OnboardingFragmentDagger_OnboardingFragment_FeatureComponentProvider {
  public fun provideOnboardingFragmentDagger_OnboardingFragment_FeatureComponent():

      OnboardingFragmentDagger_OnboardingFragment_FeatureComponent

}
