package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the FragmentScope component, so that component exposes the
 * accessor below.
 */
@ContributesTo(scope = FragmentScope::class)
public interface PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponentProvider {
  public fun providePartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent():
      PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent
}
