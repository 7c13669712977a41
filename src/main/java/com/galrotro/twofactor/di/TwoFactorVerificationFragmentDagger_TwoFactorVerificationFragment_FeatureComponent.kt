/*
 * Declares a component that hands out the two-factor verification fragment, and a nested factory
 * for obtaining the component itself.
 */
package com.galrotro.twofactor.di

import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment

interface TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent {

  fun getFragment(): TwoFactorVerificationFragment

  interface Factory {
    fun provideTwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent(): TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent
  }
}
