/*
 * Declares the account credits screen component as a FeatureComponent whose dependencies wrap the
 * Oolong runtime helper for this screen, plus a Factory that creates it.
 */
package com.galrotro.android.accountcredits.di

import android.os.Parcelable
import com.galrotro.android.accountcredits.presentation.AccountCreditsMessage
import com.galrotro.android.accountcredits.presentation.AccountCreditsModel
import com.galrotro.android.accountcredits.presentation.AccountCreditsScreenProps
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent :
    FeatureComponent<PresentationRuntimeOnlyDependencies<
        OolongRuntimeHelper<AccountCreditsMessage, AccountCreditsModel, AccountCreditsScreenProps, Parcelable>>> {
  interface Factory {
    /**
     * Takes no arguments; the Compose feature provider calls it through its provideComponent
     * lambda to get each screen component.
     */
    fun provideAccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent():
        AccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent
  }
}
