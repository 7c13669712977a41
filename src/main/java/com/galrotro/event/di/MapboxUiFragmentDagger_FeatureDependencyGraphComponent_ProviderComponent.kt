package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * The dependency-graph provider casts its FeatureComponentProvider to this interface to reach the
 * graph component.
 */
@ContributesTo
public interface MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideMapboxUiFragmentDagger_FeatureDependencyGraphComponent():
      MapboxUiFragmentDagger_FeatureDependencyGraphComponent
}
