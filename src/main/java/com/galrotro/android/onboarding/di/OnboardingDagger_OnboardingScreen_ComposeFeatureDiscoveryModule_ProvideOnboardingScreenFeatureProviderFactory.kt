/*
 * Supplies the onboarding screen's ComposeFeatureProvider as a Dagger factory. get delegates to
 * the static provideOnboardingScreenFeatureProvider, which builds a new
 * OnboardingScreenFeatureProvider on each call and names it with the fully qualified class name of
 * OnboardingPresentation, while create returns a fresh factory.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.onboarding.presentation.OnboardingPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

@SuppressWarnings(value = arrayOf("rawtypes", "unchecked"))
public class
    OnboardingDagger_OnboardingScreen_ComposeFeatureDiscoveryModule_ProvideOnboardingScreenFeatureProviderFactory
    : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun `get`(): ComposeFeatureProvider<*, *, *> = provideOnboardingScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public fun create():
        OnboardingDagger_OnboardingScreen_ComposeFeatureDiscoveryModule_ProvideOnboardingScreenFeatureProviderFactory
        = OnboardingDagger_OnboardingScreen_ComposeFeatureDiscoveryModule_ProvideOnboardingScreenFeatureProviderFactory()

    @JvmStatic
    public fun provideOnboardingScreenFeatureProvider(): ComposeFeatureProvider<*, *, *> =
        OnboardingScreenFeatureProvider(OnboardingPresentation::class.qualifiedName!!)
  }
}
