/*
 * Describes the change-password screen as a ComposeFeatureProvider identified by name. It links
 * the screen's presentation dependencies to the feature component and to the provider interface
 * that produces it. The dependencies are an OolongRuntimeHelper over this package's Message, Model
 * and Props, plus ChangePasswordProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable

import com.galrotro.android.account.presentation.changepassword.ChangePasswordProvidedEffects
import com.galrotro.android.account.presentation.changepassword.Message
import com.galrotro.android.account.presentation.changepassword.Model
import com.galrotro.android.account.presentation.changepassword.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class AccountDagger_ChangePasswordScreen_ComposeFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<
        @JvmSuppressWildcards
        PresentationDependencies<
            @JvmSuppressWildcards
            OolongRuntimeHelper<
                Message,
                Model,
                Props,
                Parcelable
                >,
            @JvmSuppressWildcards
            ChangePasswordProvidedEffects
            >,
        @JvmSuppressWildcards
        AccountDagger_ChangePasswordScreen_FeatureComponent,
        @JvmSuppressWildcards
        AccountDagger_ChangePasswordScreen_FeatureComponentProvider
        > {
  // Delegates entirely: every call asks the passed provider for a fresh lookup, and the lambda
  // stores nothing between calls.
  override val provideComponent: (AccountDagger_ChangePasswordScreen_FeatureComponentProvider) -> AccountDagger_ChangePasswordScreen_FeatureComponent =
      { provider ->
      provider.provideAccountDagger_ChangePasswordScreen_FeatureComponent()
      }
}
