/*
 * Adapts a general FeatureComponentProvider into a FeatureDependencyGraphProvider for
 * BrowseFragment.Dependencies. provide casts the held provider to the fragment's
 * provider-component interface and returns the graph component that interface yields.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

internal class BrowseFragmentDagger_FeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<BrowseFragment.Dependencies> {
  /**
   * The cast throws ClassCastException unless the supplied provider also implements
   * BrowseFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent, so callers must pass a
   * container carrying that contribution.
   */
  override fun `provide`(): FeatureDependencyGraph<BrowseFragment.Dependencies> =
      (featureComponentProvider as BrowseFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideBrowseFragmentDagger_FeatureDependencyGraphComponent()
}
