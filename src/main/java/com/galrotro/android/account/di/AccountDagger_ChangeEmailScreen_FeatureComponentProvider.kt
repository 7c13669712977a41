/*
 * Hands out the change-email feature component; Anvil contributes this fun interface to the Any
 * scope.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
public fun interface AccountDagger_ChangeEmailScreen_FeatureComponentProvider {
  public fun provideAccountDagger_ChangeEmailScreen_FeatureComponent():
      AccountDagger_ChangeEmailScreen_FeatureComponent
}
