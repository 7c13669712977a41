/*
 * Declares a component that is a FeatureDependencyGraph over OnboardingFragment.Dependencies, plus
 * a single-method factory that returns it.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.onboarding.view.OnboardingFragment

interface OnboardingFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<OnboardingFragment.Dependencies> {
    fun interface Factory {
        fun provideOnboardingFragmentDagger_FeatureDependencyGraphComponent():
            OnboardingFragmentDagger_FeatureDependencyGraphComponent
    }
}
