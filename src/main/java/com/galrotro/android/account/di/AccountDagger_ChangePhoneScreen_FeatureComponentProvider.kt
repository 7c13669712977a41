/*
 * Declares the accessor for the change-phone screen's feature component, and @ContributesTo merges
 * this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface AccountDagger_ChangePhoneScreen_FeatureComponentProvider {
  public fun provideAccountDagger_ChangePhoneScreen_FeatureComponent():
      AccountDagger_ChangePhoneScreen_FeatureComponent
}
