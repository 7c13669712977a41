/*
 * Declares the feature component for the two-factor verification screen. Its presentation
 * dependencies are typed as an Oolong runtime helper over the screen's Message, Model, Props and
 * saved state, paired with the screen's provided effects.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.twofactor.presentation.verification.Props
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

interface TwoFactorDagger_VerificationScreen_FeatureComponent :
  FeatureComponent<
    PresentationDependencies<
      OolongRuntimeHelper<Message, Model, Props, TwoFactorVerificationComposables.SavedState>,
      TwoFactorVerificationProvidedEffects,
      >,
    > {

  /**
   * Nested factory through which callers obtain this screen component.
   */
  interface Factory {
    fun provideTwoFactorDagger_VerificationScreen_FeatureComponent(): TwoFactorDagger_VerificationScreen_FeatureComponent
  }
}
