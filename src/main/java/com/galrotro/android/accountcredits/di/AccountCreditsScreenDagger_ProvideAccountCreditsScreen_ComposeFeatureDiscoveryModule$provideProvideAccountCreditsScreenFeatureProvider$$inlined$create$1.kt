/*
 * Holds the name and component lambda that satisfy ComposeFeatureProvider for the account credits
 * screen.
 */
package com.galrotro.android.accountcredits.di

import android.os.Parcelable
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The first type argument fixes the dependencies to an OolongRuntimeHelper over
 * AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps and Parcelable, the same
 * helper type the runtime helper factory builds; provideComponent turns the screen component
 * Factory into a component, and name is the presentation's qualified class name.
 */
public class `AccountCreditsScreenDagger_ProvideAccountCreditsScreen_ComposeFeatureDiscoveryModule$provideProvideAccountCreditsScreenFeatureProvider$$inlined$create$1`(
  override val name: String,
  override val provideComponent:
      Function1<
          AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent.Factory,
          AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent,
        >,
) :
    ComposeFeatureProvider<
        PresentationRuntimeOnlyDependencies<
            OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable>
        >,
        AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent,
        AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent.Factory
    >
