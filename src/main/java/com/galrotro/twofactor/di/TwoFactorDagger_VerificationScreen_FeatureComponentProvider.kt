/*
 * Single-method interface returning the verification screen's feature component, contributed by
 * Anvil to the Nothing scope.
 */
package com.galrotro.twofactor.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Nothing::class)
public interface TwoFactorDagger_VerificationScreen_FeatureComponentProvider {
  public fun provideTwoFactorDagger_VerificationScreen_FeatureComponent():
      TwoFactorDagger_VerificationScreen_FeatureComponent
}
