/*
 * Contributed to RootScope; the compose provider's provideComponent lambda calls it to get the
 * authentication screen's feature component.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(RootScope::class)
interface TwoFactorDagger_AuthenticationScreen_FeatureComponentProvider {
  fun provideTwoFactorDagger_AuthenticationScreen_FeatureComponent():
      TwoFactorDagger_AuthenticationScreen_FeatureComponent
}
