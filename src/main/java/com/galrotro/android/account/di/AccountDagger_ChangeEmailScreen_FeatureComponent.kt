/*
 * Declares the feature component for the change-email screen's presentation layer. Its
 * PresentationDependencies pair an OolongRuntimeHelper, typed by that screen's Message, Model,
 * Props and Parcelable, with ChangeEmailProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.changeemail.ChangeEmailProvidedEffects
import com.galrotro.android.account.presentation.changeemail.Message
import com.galrotro.android.account.presentation.changeemail.Model
import com.galrotro.android.account.presentation.changeemail.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface AccountDagger_ChangeEmailScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, ChangeEmailProvidedEffects>> {
  /**
   * The factory's single method takes no arguments, so whatever builds the component must come
   * from the implementing graph.
   */
  public interface Factory {
    public fun provideAccountDagger_ChangeEmailScreen_FeatureComponent(
      ): AccountDagger_ChangeEmailScreen_FeatureComponent
  }
}
