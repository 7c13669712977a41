/*
 * Binds a FeatureDependencyGraphProvider for ChangePasswordFragment.Dependencies into the AppScope
 * graph. The returned object keeps the injected FeatureComponentProvider. On each provide() call,
 * it casts that provider to the graph-component accessor interface and returns the component from
 * that accessor as the dependency graph. No lookup happens while the binding is being created.
 */
package com.galrotro.android.account.di

import dev.zacsweers.metro.AppScope
import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(AppScope::class)
@Module
public class ChangePasswordFragmentDagger_FeatureDependencyGraphProviderModule {
  @Provides
  public fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<ChangePasswordFragment.Dependencies> =
      object : FeatureDependencyGraphProvider<ChangePasswordFragment.Dependencies> {
        // The injected FeatureComponentProvider must also implement the accessor interface, or
        // this cast throws ClassCastException.
        public override fun provide(): FeatureDependencyGraph<ChangePasswordFragment.Dependencies> =
            (featureComponentProvider as
            ChangePasswordFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideChangePasswordFragmentDagger_FeatureDependencyGraphComponent()
      }
}
