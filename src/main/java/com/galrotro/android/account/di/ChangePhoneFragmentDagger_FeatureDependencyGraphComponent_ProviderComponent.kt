/*
 * Anvil merges this interface into FragmentFeatureComponentProviderScope components, letting them
 * return the ChangePhoneFragment dependency graph component when asked.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FragmentFeatureComponentProviderScope::class)
public interface ChangePhoneFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideChangePhoneFragmentDagger_FeatureDependencyGraphComponent():
      ChangePhoneFragmentDagger_FeatureDependencyGraphComponent
}
