/*
 * Hands out the change-password feature component; Anvil contributes this fun interface to the Any
 * scope.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
public fun interface AccountDagger_ChangePasswordScreen_FeatureComponentProvider {
  public fun provideAccountDagger_ChangePasswordScreen_FeatureComponent():
      AccountDagger_ChangePasswordScreen_FeatureComponent
}
