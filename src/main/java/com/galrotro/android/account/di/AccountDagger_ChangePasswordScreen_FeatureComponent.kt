/*
 * Declares the feature component for the change-password screen's presentation layer. Its
 * PresentationDependencies pair an OolongRuntimeHelper, typed by that screen's Message, Model,
 * Props and Parcelable, with ChangePasswordProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.changepassword.ChangePasswordProvidedEffects
import com.galrotro.android.account.presentation.changepassword.Message
import com.galrotro.android.account.presentation.changepassword.Model
import com.galrotro.android.account.presentation.changepassword.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface AccountDagger_ChangePasswordScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, ChangePasswordProvidedEffects>> {
  /**
   * The factory's single method takes no arguments, so whatever builds the component must come
   * from the implementing graph.
   */
  public interface Factory {
    public fun provideAccountDagger_ChangePasswordScreen_FeatureComponent(
      ): AccountDagger_ChangePasswordScreen_FeatureComponent
  }
}
