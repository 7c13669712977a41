package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * AppScope components implement this; the feature's dependency graph provider casts to it to
 * get the fragment's dependency graph.
 */
@ContributesTo(AppScope::class)
public interface PartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public fun providePartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent():
      PartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent
}
