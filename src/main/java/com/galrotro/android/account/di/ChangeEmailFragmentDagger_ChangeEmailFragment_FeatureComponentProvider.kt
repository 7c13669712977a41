/*
 * Declares the accessor for the change-email fragment's feature component, and @ContributesTo
 * merges this interface into the AppScope component.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponentProvider {
  public fun provideChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent():
      ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent
}
