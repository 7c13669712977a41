/*
 * Contributed to AppScope, so the merged app component gains this accessor, which Dagger answers
 * with a new dependency-graph subcomponent.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun providePartiesFragmentDagger_FeatureDependencyGraphComponent():
      PartiesFragmentDagger_FeatureDependencyGraphComponent
}
