/*
 * Anvil merges this interface into FragmentFeatureComponentProviderScope components, letting them
 * return the UserEditFragment dependency graph component when asked.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FragmentFeatureComponentProviderScope::class)
public interface UserEditFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideUserEditFragmentDagger_FeatureDependencyGraphComponent():
      UserEditFragmentDagger_FeatureDependencyGraphComponent
}
