/*
 * Declares the accessor for the user-edit screen's feature component, and @ContributesTo merges
 * this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface AccountDagger_UserEditScreen_FeatureComponentProvider {
  public fun provideAccountDagger_UserEditScreen_FeatureComponent():
      AccountDagger_UserEditScreen_FeatureComponent
}
