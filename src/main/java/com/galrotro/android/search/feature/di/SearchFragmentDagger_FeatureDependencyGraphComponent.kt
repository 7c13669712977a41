/*
 * Declares the dependency graph component that supplies SearchFragment.Dependencies.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.search.view.SearchFragment

@Suppress("ClassName")
public interface SearchFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<SearchFragment.Dependencies> {
  /**
   * The feature component provider is cast to this factory type.
   */
  public interface Factory {
    public fun provideSearchFragmentDagger_FeatureDependencyGraphComponent(): SearchFragmentDagger_FeatureDependencyGraphComponent
  }
}
