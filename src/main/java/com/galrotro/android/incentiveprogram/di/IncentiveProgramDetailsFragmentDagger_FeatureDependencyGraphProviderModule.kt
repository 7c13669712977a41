/*
 * Supplies a FeatureDependencyGraphProvider for the details fragment's Dependencies. The provider
 * does not hold a graph itself. Each provide call casts the injected FeatureComponentProvider to
 * the graph component's Factory and asks it for a graph. The Metro factory gets the
 * FeatureComponentProvider from its own factory, casts it, and passes it to
 * provideDependenciesFeatureDependencyGraphProvider.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.incentiveprogram.view.details.IncentiveProgramDetailsFragment
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.di.host.activity.`FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`
import dev.zacsweers.metro.Provider

object IncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphProviderModule {

  internal fun provideDependenciesFeatureDependencyGraphProvider(
    featureComponentProvider: FeatureComponentProvider,
  ): FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies> =
    object : FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies> {
      override fun provide(): FeatureDependencyGraph<IncentiveProgramDetailsFragment.Dependencies> {
        // The cast is only checked at run time. If the provider does not implement this Factory,
        // provide throws ClassCastException when it is called, not when the provider is built.
        val provider = featureComponentProvider as IncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphComponent.Factory
        return provider.provideIncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphComponent()
      }
    }

  @Deprecated("")
  class ProvideDependenciesFeatureDependencyGraphProviderMetroFactory(
    private val featureComponentProvider: `FeatureComponentProviderModule$ProvideFeatureComponentProviderMetroFactory`,
  ) : Provider<FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies>> {
    /**
     * Each invoke pulls a fresh value from the upstream factory and returns a new provider object
     * wrapping it.
     */
    override fun invoke(): FeatureDependencyGraphProvider<IncentiveProgramDetailsFragment.Dependencies> =
      IncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphProviderModule
        .provideDependenciesFeatureDependencyGraphProvider(featureComponentProvider.invoke() as FeatureComponentProvider)
  }
}
