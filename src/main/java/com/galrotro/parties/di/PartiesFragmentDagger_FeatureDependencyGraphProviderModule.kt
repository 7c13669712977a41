/*
 * Supplies a FeatureDependencyGraphProvider for PartiesFragment.Dependencies to the app component.
 * The provider keeps the injected FeatureComponentProvider and, on each provide call, casts it to
 * the accessor interface and asks it for the dependency-graph subcomponent.
 */
package com.galrotro.parties.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
object PartiesFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  fun provideDependenciesFeatureDependencyGraphProvider(featureComponentProvider: FeatureComponentProvider):
      FeatureDependencyGraphProvider<PartiesFragment.Dependencies> =
    object : FeatureDependencyGraphProvider<PartiesFragment.Dependencies> {
      // The injected object must implement the accessor interface, or the cast throws
      // ClassCastException when provide runs, not at injection time.
      override fun provide(): FeatureDependencyGraph<PartiesFragment.Dependencies> =
        (featureComponentProvider as PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
        .providePartiesFragmentDagger_FeatureDependencyGraphComponent()
    }
}
