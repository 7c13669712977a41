/*
 * Links OnboardingFragment to its feature component: provideComponent gets the component from a
 * component provider, then provideFragment reads the fragment from that component.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.onboarding.view.OnboardingFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * The name comes from the caller; the factory in this package passes OnboardingFragment's
 * qualified class name.
 */
class OnboardingFragmentFeatureProvider(
    override val name: String
) : FragmentFeatureProvider<OnboardingFragment, OnboardingFragmentDagger_OnboardingFragment_FeatureComponent, OnboardingFragmentDagger_OnboardingFragment_FeatureComponentProvider> {
    override val provideFragment = { component: OnboardingFragmentDagger_OnboardingFragment_FeatureComponent -> component.fragment }
    override val provideComponent = { provider: OnboardingFragmentDagger_OnboardingFragment_FeatureComponentProvider -> provider.provideOnboardingFragmentDagger_OnboardingFragment_FeatureComponent() }
}
