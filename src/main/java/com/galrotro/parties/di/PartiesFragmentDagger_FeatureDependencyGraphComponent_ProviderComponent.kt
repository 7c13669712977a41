package com.galrotro.parties.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo
interface PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  /**
   * The provider module casts the FeatureComponentProvider to this interface to reach the
   * subcomponent.
   */
  fun providePartiesFragmentDagger_FeatureDependencyGraphComponent():
      PartiesFragmentDagger_FeatureDependencyGraphComponent
}
