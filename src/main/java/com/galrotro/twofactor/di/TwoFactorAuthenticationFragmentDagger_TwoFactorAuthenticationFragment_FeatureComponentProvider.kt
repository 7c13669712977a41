/*
 * Contributed to the RootScope component, which must then supply the fragment feature component;
 * the fragment feature provider's provideComponent lambda calls this.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(RootScope::class)
interface TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponentProvider {
  fun provideTwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent():
      TwoFactorAuthenticationFragmentDagger_TwoFactorAuthenticationFragment_FeatureComponent
}
