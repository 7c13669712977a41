/*
 * Declares a component that exposes an AccountCreditsFragment, plus a no-argument Factory; the
 * fragment feature provider creates the component through the Factory, then reads fragment from
 * it.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment

interface AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent {
  val fragment: AccountCreditsFragment

  interface Factory {
    fun provideAccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent():
        AccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent
  }
}
