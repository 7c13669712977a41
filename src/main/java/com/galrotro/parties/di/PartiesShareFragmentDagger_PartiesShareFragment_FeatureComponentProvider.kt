package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesShareFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil adds this accessor to the component merged for PartiesShareFragment.
 */
@ContributesTo(scope = PartiesShareFragment::class)
public interface PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponentProvider {
  public fun providePartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent():
      PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent
}
