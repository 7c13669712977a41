/*
 * Declares the feature component for the user-edit screen's presentation layer. Its
 * PresentationDependencies pair an OolongRuntimeHelper, typed by that screen's Message, Model,
 * Props and Parcelable, with UserEditProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.useredit.Message
import com.galrotro.android.account.presentation.useredit.Model
import com.galrotro.android.account.presentation.useredit.Props
import com.galrotro.android.account.presentation.useredit.UserEditProvidedEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface AccountDagger_UserEditScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, UserEditProvidedEffects>> {
  /**
   * The factory's single method takes no arguments, so whatever builds the component must come
   * from the implementing graph.
   */
  public interface Factory {
    public fun provideAccountDagger_UserEditScreen_FeatureComponent(
      ): AccountDagger_UserEditScreen_FeatureComponent
  }
}
