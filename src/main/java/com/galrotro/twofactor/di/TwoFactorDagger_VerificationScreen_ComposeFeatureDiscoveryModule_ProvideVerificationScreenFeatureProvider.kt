/*
 * Describes the verification screen as a Compose feature under a name the caller passes in. It is
 * typed by the screen's presentation dependencies, its feature component and the interface that
 * supplies that component. Its one behavior is provideComponent, which turns that provider
 * interface into the feature component.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.twofactor.presentation.verification.Props
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

public class TwoFactorDagger_VerificationScreen_ComposeFeatureDiscoveryModule_ProvideVerificationScreenFeatureProvider(
  override val name: String
) : ComposeFeatureProvider<PresentationDependencies<
    OolongRuntimeHelper<Message, Model, Props, TwoFactorVerificationComposables.SavedState>,
    TwoFactorVerificationProvidedEffects>, TwoFactorDagger_VerificationScreen_FeatureComponent,
    TwoFactorDagger_VerificationScreen_FeatureComponentProvider> {
  /**
   * The lambda only forwards to the provider interface's single method, so whoever implements that
   * interface decides how the component is built and how long it lives.
   */
  override val provideComponent: (TwoFactorDagger_VerificationScreen_FeatureComponentProvider) -> TwoFactorDagger_VerificationScreen_FeatureComponent = { provider ->
      provider.provideTwoFactorDagger_VerificationScreen_FeatureComponent()
  }
}
