/*
 * Binds a FeatureDependencyGraphProvider for ChangeEmailFragment.Dependencies into the AppScope
 * graph. The returned object keeps the injected FeatureComponentProvider. On each provide() call,
 * it casts that provider to the graph-component accessor interface and returns the component from
 * that accessor as the dependency graph. No lookup happens while the binding is being created.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.account.view.changeemail.ChangeEmailFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
public class ChangeEmailFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  public fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<ChangeEmailFragment.Dependencies> =
      object : FeatureDependencyGraphProvider<ChangeEmailFragment.Dependencies> {
        // The injected FeatureComponentProvider must also implement the accessor interface, or
        // this cast throws ClassCastException.
        public override fun provide(): FeatureDependencyGraph<ChangeEmailFragment.Dependencies> =
            (featureComponentProvider as
            ChangeEmailFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideChangeEmailFragmentDagger_FeatureDependencyGraphComponent()
      }
}
