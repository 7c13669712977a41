package com.galrotro.event.di

import com.squareup.anvil.annotations.ContributesTo
import dev.zacsweers.metro.AppScope

/**
 * Contributed to AppScope, so that component exposes the Mapbox fragment's feature dependency
 * graph component, which the graph provider reaches through a cast.
 */
@ContributesTo(AppScope::class)
public interface MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideMapboxUiFragmentDagger_FeatureDependencyGraphComponent():
      MapboxUiFragmentDagger_FeatureDependencyGraphComponent
}
