package com.galrotro.eventtickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * AppScope components implement this; the feature's dependency graph provider casts to it to
 * get the fragment's dependency graph.
 */
@ContributesTo(AppScope::class)
public interface EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideEventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent():
      EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent
}
