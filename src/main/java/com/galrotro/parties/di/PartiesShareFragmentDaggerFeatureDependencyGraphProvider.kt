/*
 * Supplies the share fragment's dependency graph. It casts the injected FeatureComponentProvider
 * to the generated share provider component and returns the graph component that it provides.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider
import com.galrotro.parties.view.PartiesShareFragment

public class PartiesShareFragmentDaggerFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<PartiesShareFragment.Dependencies> {
  /**
   * A provider that lacks the share provider-component interface makes this cast throw
   * ClassCastException.
   */
  override fun provide(): FeatureDependencyGraph<PartiesShareFragment.Dependencies> =
      (featureComponentProvider as PartiesShareFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).providePartiesShareFragmentDagger_FeatureDependencyGraphComponent()
}
