/*
 * Supplies the performer fragment's FeatureDependencyGraph. It downcasts the injected
 * FeatureComponentProvider to the AppScope-contributed provider interface and asks that interface
 * for the graph component.
 */
package com.galrotro.performer.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.performer.view.fragment.PerformerFragment

public class PerformerFeatureDependencyGraphProvider(
  public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PerformerFragment.Dependencies> {
  /**
   * The as cast throws ClassCastException unless the given provider implements
   * PerformerFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent; every call repeats
   * the cast and the lookup, with no caching.
   */
  override fun provide(): FeatureDependencyGraph<PerformerFragment.Dependencies> =
    (featureComponentProvider as PerformerFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).providePerformerFragmentDagger_FeatureDependencyGraphComponent()
}
