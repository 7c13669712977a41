/*
 * Single-method interface contributed to AppScope that returns the fragment's dependency graph
 * component; ProvideDependenciesFeatureDependencyGraphProvider casts its provider to this type.
 */
package com.galrotro.android.venue.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public fun interface VenueFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public
      fun provideVenueFragmentDagger_FeatureDependencyGraphComponent():
      VenueFragmentDagger_FeatureDependencyGraphComponent
}
