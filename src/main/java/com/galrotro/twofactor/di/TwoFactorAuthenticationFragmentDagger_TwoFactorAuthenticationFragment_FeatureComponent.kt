/*
 * Declares a component that provides a two-factor authentication fragment, with a nested Factory
 * that returns the component itself.
 */
package com.galrotro.twofactor.di

import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment

public interface TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent {
  public val fragment: TwoFactorAuthenticationFragment

  public interface Factory {
    public fun provideTwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent():
        TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent
  }
}
