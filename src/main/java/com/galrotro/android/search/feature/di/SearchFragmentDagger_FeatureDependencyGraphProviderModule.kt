/*
 * Provides the adapter that turns the feature component provider into a graph provider for search
 * fragment dependencies.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.search.view.SearchFragment
import com.galrotro.di.feature.FeatureComponentProvider

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
@Suppress("ClassName")
public object SearchFragmentDagger_FeatureDependencyGraphProviderModule {
  /**
   * A new adapter is built each time this runs, and the cast inside it is only tried when provide
   * is called.
   */
  @Provides
  fun provideDependenciesFeatureDependencyGraphProvider(featureComponentProvider: FeatureComponentProvider): FeatureDependencyGraphProvider<SearchFragment.Dependencies> = DependenciesFeatureDependencyGraphProvider(featureComponentProvider)
}
