package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesRemoveGuestsFragment
import com.squareup.anvil.annotations.ContributesTo

/**
 * Anvil merges this interface into the remove-guests fragment's component, so that component exposes the
 * accessor below.
 */
@ContributesTo(scope = PartiesRemoveGuestsFragment::class)
public interface PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponentProvider {
  public fun providePartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent():
      PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent
}
