/*
 * Single-method interface that hands out the fragment's feature component, contributed by Anvil to
 * the Nothing scope.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Nothing::class)
public interface TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponentProvider {
  public
      fun provideTwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent():
      TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent
}
