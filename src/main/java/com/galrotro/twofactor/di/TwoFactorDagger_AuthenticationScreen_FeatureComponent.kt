/*
 * Declares the feature component for the two-factor authentication screen, typed to presentation
 * dependencies that pair an Oolong runtime helper over this screen's Message, Model and Props with
 * its provided effects, plus a nested Factory.
 */
package com.galrotro.twofactor.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.authentication.Message
import com.galrotro.twofactor.presentation.authentication.Model
import com.galrotro.twofactor.presentation.authentication.Props
import com.galrotro.twofactor.presentation.authentication.TwoFactorAuthenticationProvidedEffects

public interface TwoFactorDagger_AuthenticationScreen_FeatureComponent : FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, TwoFactorAuthenticationProvidedEffects>> {
  public interface Factory {
    public fun provideTwoFactorDagger_AuthenticationScreen_FeatureComponent():
        TwoFactorDagger_AuthenticationScreen_FeatureComponent
  }
}
