/*
 * Supplies the fragment's Dependencies graph from the injected FeatureComponentProvider through
 * its dependency-graph component.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment
import com.galrotro.di.feature.FeatureComponentProvider

public class DependenciesFeatureDependencyGraphProvider public constructor(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<EventInfoWindowFragment.Dependencies> {
  /**
   * The cast throws ClassCastException unless the given provider also implements the provider
   * component interface, and each call asks that interface anew.
   */
  public override fun provide(): FeatureDependencyGraph<EventInfoWindowFragment.Dependencies> =
      (featureComponentProvider as
      EventInfoWindowFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideEventInfoWindowFragmentDagger_FeatureDependencyGraphComponent()
}
