/*
 * Resolves the dependency graph for EventTicketsFragment from a generic FeatureComponentProvider.
 * provide() downcasts that provider to the ProviderComponent interface and calls its accessor,
 * returning the resulting component as the FeatureDependencyGraph.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.eventtickets.view.EventTicketsFragment

public class EventTicketsFragmentDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<EventTicketsFragment.Dependencies> {
  /**
   * The cast throws ClassCastException when the supplied provider does not implement the
   * ProviderComponent interface, since there is no fallback path.
   */
  override fun provide(): FeatureDependencyGraph<EventTicketsFragment.Dependencies> =
      (featureComponentProvider as
      EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent_ProviderComponent).provideEventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent()
}
