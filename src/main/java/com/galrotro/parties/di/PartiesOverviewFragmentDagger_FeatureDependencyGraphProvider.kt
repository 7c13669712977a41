/*
 * Adapts a generic FeatureComponentProvider into the overview fragment's dependency graph. It
 * casts the provider to the overview provider-component interface and calls that interface's graph
 * method.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesOverviewFragment

public class PartiesOverviewFragmentDagger_FeatureDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PartiesOverviewFragment.Dependencies> {
  /**
   * The cast is checked only at runtime. A provider lacking the interface throws
   * ClassCastException on each call.
   */
  public override fun provide(): FeatureDependencyGraph<PartiesOverviewFragment.Dependencies> =
      (featureComponentProvider as PartiesOverviewFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
          .providePartiesOverviewFragmentDagger_FeatureDependencyGraphComponent()
}
