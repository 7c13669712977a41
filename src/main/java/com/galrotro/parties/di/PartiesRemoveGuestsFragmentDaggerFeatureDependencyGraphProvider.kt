/*
 * Supplies the remove-guests fragment's dependency graph. It takes the injected
 * FeatureComponentProvider and asks the generated provider component for the graph component,
 * which is returned as FeatureDependencyGraph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesRemoveGuestsFragment

public class PartiesRemoveGuestsFragmentDaggerFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PartiesRemoveGuestsFragment.Dependencies> {
  /**
   * The downcast throws ClassCastException if the injected provider does not implement the
   * generated provider-component interface.
   */
  override fun provide(): FeatureDependencyGraph<PartiesRemoveGuestsFragment.Dependencies> =
      (featureComponentProvider as PartiesRemoveGuestsFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).providePartiesRemoveGuestsFragmentDagger_FeatureDependencyGraphComponent()
}
