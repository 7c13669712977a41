/*
 * Adapts a general FeatureComponentProvider into the fragment's dependency graph provider.
 * provide() casts the injected provider to the graph component's ProviderComponent interface and
 * returns the graph component it supplies. If the object does not implement that interface, the
 * cast throws ClassCastException.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

public class TicketsCarouselFragmentDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider
) : com.galrotro.android.dagger.view.FeatureDependencyGraphProvider<TicketsCarouselFragment.Dependencies> {
  override fun `provide`(): FeatureDependencyGraph<TicketsCarouselFragment.Dependencies> = (featureComponentProvider as TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent_ProviderComponent).provideTicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent()
}
