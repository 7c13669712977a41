/*
 * Declares the component type that exposes the onboarding screen's presentation dependencies: an
 * Oolong runtime helper typed by Message, Model, Props and Parcelable, together with
 * OnboardingProvidedEffects.
 */
package com.galrotro.android.onboarding.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.onboarding.presentation.Message
import com.galrotro.android.onboarding.presentation.Model
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.android.onboarding.presentation.Props
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface OnboardingDagger_OnboardingScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, OnboardingProvidedEffects>> {
    /**
     * Single-method factory, so a lambda can supply it; its one job is to return a component
     * instance.
     */
    fun interface Factory {
        fun provideOnboardingDagger_OnboardingScreen_FeatureComponent(): OnboardingDagger_OnboardingScreen_FeatureComponent
    }
}
