/*
 * Describes the change-phone screen as a ComposeFeatureProvider identified by name. It connects
 * the screen's presentation dependencies to the feature component and to the provider that builds
 * it. The dependencies are an OolongRuntimeHelper over Message, Model and Props, plus
 * ChangePhoneProvidedEffects.
 */
package com.galrotro.android.account.di

import android.os.Parcelable

import com.galrotro.android.account.presentation.changephone.ChangePhoneProvidedEffects
import com.galrotro.android.account.presentation.changephone.Message
import com.galrotro.android.account.presentation.changephone.Model
import com.galrotro.android.account.presentation.changephone.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class AccountDagger_ChangePhoneScreen_ComposeFeatureProvider(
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
            ChangePhoneProvidedEffects
            >,
        @JvmSuppressWildcards
        AccountDagger_ChangePhoneScreen_FeatureComponent,
        @JvmSuppressWildcards
        AccountDagger_ChangePhoneScreen_FeatureComponentProvider
        > {
  // Builds nothing itself: each call asks the given provider for a component, and the lambda keeps
  // no cached result.
  override val provideComponent: (AccountDagger_ChangePhoneScreen_FeatureComponentProvider) -> AccountDagger_ChangePhoneScreen_FeatureComponent =
      { provider ->
      provider.provideAccountDagger_ChangePhoneScreen_FeatureComponent()
      }
}
