/*
 * Describes the onboarding screen as a ComposeFeatureProvider, which is a name string plus a
 * function that gets the screen's feature component from its component provider. The factory
 * builds it with OnboardingPresentation's qualified name as the name. provideComponent only calls
 * provideOnboardingDagger_OnboardingScreen_FeatureComponent on whatever provider it receives.
 */
package com.galrotro.android.onboarding.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.onboarding.presentation.Message
import com.galrotro.android.onboarding.presentation.Model
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.android.onboarding.presentation.Props
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

internal class OnboardingScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, OnboardingProvidedEffects>,
    OnboardingDagger_OnboardingScreen_FeatureComponent,
    OnboardingDagger_OnboardingScreen_FeatureComponentProvider> {
  /**
   * The lambda keeps no state of its own, so each call defers entirely to the provider passed in.
   */
  override val provideComponent:
      Function1<OnboardingDagger_OnboardingScreen_FeatureComponentProvider,
      OnboardingDagger_OnboardingScreen_FeatureComponent> = { provider -> provider.provideOnboardingDagger_OnboardingScreen_FeatureComponent() }
}
