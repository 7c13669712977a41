/*
 * Provides, within AppScope, a FeatureDependencyGraphProvider for OnboardingFragment.Dependencies.
 * The returned object keeps the injected FeatureComponentProvider. On each provide call, it casts
 * that provider to the dependency graph provider component and asks it for the dependency graph
 * component, so nothing is resolved until provide runs.
 */
package com.galrotro.android.onboarding.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.onboarding.view.OnboardingFragment
import com.galrotro.di.feature.FeatureComponentProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Provides

@ContributesTo(scope = AppScope::class)
@dagger.Module
public class OnboardingFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  public fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<OnboardingFragment.Dependencies> =
    object : FeatureDependencyGraphProvider<OnboardingFragment.Dependencies> {
      // The feature component provider is expected to also expose the dependency graph component
      override fun provide(): FeatureDependencyGraph<OnboardingFragment.Dependencies> {
        // The cast is checked only at runtime, so a provider that lacks this interface makes
        // provide, not the module method, throw ClassCastException.
        return (featureComponentProvider as OnboardingFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
          .provideOnboardingFragmentDagger_FeatureDependencyGraphComponent()
      }
    }
}
