/*
 * Declares a component whose one provision is an OnboardingFragment, obtained through the nested
 * single-method factory.
 */
package com.galrotro.android.onboarding.di

import com.galrotro.android.onboarding.view.OnboardingFragment

interface OnboardingFragmentDagger_OnboardingFragment_FeatureComponent {
    // Provisions
    val fragment: OnboardingFragment

    fun interface Factory {
        fun provideOnboardingFragmentDagger_OnboardingFragment_FeatureComponent():
            OnboardingFragmentDagger_OnboardingFragment_FeatureComponent
    }
}
