package com.galrotro.mytickets.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * AppScope components implement this; the feature's dependency graph provider casts to it to
 * get the fragment's dependency graph.
 */
@ContributesTo(AppScope::class)
public interface MyTicketsFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun provideMyTicketsFragmentDagger_FeatureDependencyGraphComponent():
      MyTicketsFragmentDagger_FeatureDependencyGraphComponent
}
