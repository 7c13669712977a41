/*
 * Implements a Dagger factory typed for the FeatureDependencyGraphProvider of
 * OnboardingFragment.Dependencies, with a static create that returns a new instance. It never
 * calls the module's provider method: every get throws NullPointerException, so nothing is
 * returned through it.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.onboarding.view.OnboardingFragment
import dagger.internal.Factory

@SuppressWarnings(value = arrayOf("rawtypes", "unchecked"))
public class
    OnboardingFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    : Factory<FeatureDependencyGraphProvider<OnboardingFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<OnboardingFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun create():
        OnboardingFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
        = OnboardingFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory()
  }
}
