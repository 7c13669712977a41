package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this accessor to the merged FragmentScope component.
 */
@ContributesTo(scope = FragmentScope::class)
public interface PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponentProvider {
  public fun providePartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent():
      PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent
}
