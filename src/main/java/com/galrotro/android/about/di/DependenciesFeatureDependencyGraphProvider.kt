/*
 * Resolves the About fragment's dependency graph by treating the injected FeatureComponentProvider
 * as the FeatureDependencyGraphScope provider interface and asking it for the graph component.
 */
package com.galrotro.android.about.di

import com.galrotro.android.about.view.AboutFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.di.feature.FeatureComponentProvider

internal class DependenciesFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<AboutFragment.Dependencies> {
  /**
   * The cast is checked only at runtime, so a FeatureComponentProvider that lacks that interface
   * throws ClassCastException on every call to provide.
   */
  override fun provide(): FeatureDependencyGraph<AboutFragment.Dependencies> =
      (featureComponentProvider as
          AboutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
        .provideAboutFragmentDagger_FeatureDependencyGraphComponent()
}
