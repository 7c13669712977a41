/*
 * Adapts the shared feature component provider into a graph provider for the search fragment's
 * dependencies by casting it to the graph component factory and asking that factory for the
 * component.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.search.view.SearchFragment
import com.galrotro.di.feature.FeatureComponentProvider

@Suppress("ClassName")
public class DependenciesFeatureDependencyGraphProvider(
  private val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<SearchFragment.Dependencies> {
  /**
   * If the injected provider does not implement that Factory, the cast throws ClassCastException
   * here, on each call to provide. The cast does not happen at construction.
   */
  override fun provide(): FeatureDependencyGraph<SearchFragment.Dependencies> = (featureComponentProvider as SearchFragmentDagger_FeatureDependencyGraphComponent.Factory).provideSearchFragmentDagger_FeatureDependencyGraphComponent()
}
