/*
 * Declares an AppScope-contributed interface that returns the fragment's dependency graph
 * component; the provider module below casts its FeatureComponentProvider to this type.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = AppScope::class)
public interface OnboardingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideOnboardingFragmentDagger_FeatureDependencyGraphComponent():
      OnboardingFragmentDagger_FeatureDependencyGraphComponent
}
