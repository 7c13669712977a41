/*
 * Declares the feature component for the change-phone screen's presentation layer. Its
 * PresentationDependencies pair an OolongRuntimeHelper, typed by that screen's Message, Model,
 * Props and Parcelable, with ChangePhoneProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.changephone.ChangePhoneProvidedEffects
import com.galrotro.android.account.presentation.changephone.Message
import com.galrotro.android.account.presentation.changephone.Model
import com.galrotro.android.account.presentation.changephone.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

public interface AccountDagger_ChangePhoneScreen_FeatureComponent :
    FeatureComponent<PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, ChangePhoneProvidedEffects>> {
  /**
   * The factory's single method takes no arguments, so whatever builds the component must come
   * from the implementing graph.
   */
  public interface Factory {
    public fun provideAccountDagger_ChangePhoneScreen_FeatureComponent(
      ): AccountDagger_ChangePhoneScreen_FeatureComponent
  }
}
