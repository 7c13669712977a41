/*
 * Supplies a FeatureDependencyGraphProvider for PayoutVerifyFragment.Dependencies that does not
 * build the graph until provide() is called. At that point the injected FeatureComponentProvider
 * is cast to the provider interface. That interface's method returns the feature-scoped
 * subcomponent, which implements FeatureDependencyGraph.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(FeatureScope::class)
public object PayoutVerifyDagger_FeatureDependencyGraphProviderModule {
  @Provides
  internal fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider
  ): FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> =
    object : FeatureDependencyGraphProvider<PayoutVerifyFragment.Dependencies> {
      // The cast throws ClassCastException if the injected FeatureComponentProvider does not
      // implement the provider interface.
      override fun provide(): FeatureDependencyGraph<PayoutVerifyFragment.Dependencies> =
        (featureComponentProvider as
            PayoutVerifyDagger_FeatureDependencyGraphComponent_ProviderComponent).providePayoutVerifyDagger_FeatureDependencyGraphComponent()
    }
}
