/*
 * Describes the change-email screen as a ComposeFeatureProvider identified by name. It ties the
 * screen's presentation dependencies to the feature component and to the provider that builds that
 * component. The dependencies are an OolongRuntimeHelper over Message, Model and Props, plus
 * ChangeEmailProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable

import com.galrotro.android.account.presentation.changeemail.ChangeEmailProvidedEffects
import com.galrotro.android.account.presentation.changeemail.Message
import com.galrotro.android.account.presentation.changeemail.Model
import com.galrotro.android.account.presentation.changeemail.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class AccountDagger_ChangeEmailScreen_ComposeFeatureProvider(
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
            ChangeEmailProvidedEffects
            >,
        @JvmSuppressWildcards
        AccountDagger_ChangeEmailScreen_FeatureComponent,
        @JvmSuppressWildcards
        AccountDagger_ChangeEmailScreen_FeatureComponentProvider
        > {
  // Builds nothing itself: each call asks the given provider for a component, and the lambda
  // caches no result.
  override val provideComponent: (AccountDagger_ChangeEmailScreen_FeatureComponentProvider) -> AccountDagger_ChangeEmailScreen_FeatureComponent =
      { provider ->
      provider.provideAccountDagger_ChangeEmailScreen_FeatureComponent()
      }
}
