/*
 * Anvil merges this interface into FragmentFeatureComponentProviderScope components, so they can
 * hand out the UserEditFragment feature component.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FragmentFeatureComponentProviderScope::class)
public interface UserEditFragmentDagger_UserEditFragment_FeatureComponentProvider {
  public fun provideUserEditFragmentDagger_UserEditFragment_FeatureComponent():
      UserEditFragmentDagger_UserEditFragment_FeatureComponent
}
