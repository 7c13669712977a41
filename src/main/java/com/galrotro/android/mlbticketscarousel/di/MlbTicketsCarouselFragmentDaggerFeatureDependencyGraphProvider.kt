/*
 * Resolves the feature dependency graph for MlbTicketsCarouselFragment from an app-wide
 * FeatureComponentProvider. The provider is expected to also implement the ProviderComponent
 * interface contributed to AppScope, and provide() reaches the graph component through that
 * interface's accessor.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.di.feature.FeatureComponentProvider

class MlbTicketsCarouselFragmentDaggerFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<MlbTicketsCarouselFragment.Dependencies> {
  override fun provide(): FeatureDependencyGraph<MlbTicketsCarouselFragment.Dependencies> {
    // The cast throws ClassCastException when the injected provider does not also implement the
    // ProviderComponent interface, so that interface must be merged into the component passed in
    // here.
    return (featureComponentProvider as MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
        .provideMlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent()
  }
}
