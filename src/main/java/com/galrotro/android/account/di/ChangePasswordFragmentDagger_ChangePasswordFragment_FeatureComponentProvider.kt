/*
 * Declares the accessor for the change-password fragment's feature component, and @ContributesTo
 * merges this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponentProvider {
  public fun provideChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent():
      ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent
}
