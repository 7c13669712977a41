/*
 * Builds the onboarding feature provider, named by OnboardingFragment's qualified class name; get
 * and the static method each create a new instance on every call.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.onboarding.view.OnboardingFragment
import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory

public class OnboardingFragment_FragmentFeatureProviderModule_ProvideOnboardingFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideOnboardingFragmentProvider()

  public companion object {
    // checkNotNull throws IllegalStateException if the class has no qualified name.
    @JvmStatic
    public fun provideOnboardingFragmentProvider(): OnboardingFragmentFeatureProvider = OnboardingFragmentFeatureProvider(checkNotNull(OnboardingFragment::class.qualifiedName))
  }
}
