/*
 * Supplies a FeatureDependencyGraphProvider for MyTicketsFragment dependencies by looking up the
 * graph component through the injected FeatureComponentProvider each time provide() runs.
 */
package com.galrotro.mytickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.mytickets.view.MyTicketsFragment

import dagger.Module
import dagger.Provides

@Module
public object MyTicketsFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  public fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<MyTicketsFragment.Dependencies> =
      object : FeatureDependencyGraphProvider<MyTicketsFragment.Dependencies> {
        // The cast requires the FeatureComponentProvider instance to also implement
        // MyTicketsFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent; otherwise
        // provide() throws ClassCastException when it is called, not at injection.
        public override fun provide(): FeatureDependencyGraph<MyTicketsFragment.Dependencies> =
            (featureComponentProvider as
                MyTicketsFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
                .provideMyTicketsFragmentDagger_FeatureDependencyGraphComponent()
      }
}
