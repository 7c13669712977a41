package com.galrotro.event.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.event.ui.MapboxUiEventFragment
import dagger.internal.Factory

/**
 * Dagger factory type registered for the FeatureDependencyGraphProvider of
 * MapboxUiEventFragment.Dependencies, the interface that
 * MapboxUiFragmentDagger_FeatureDependencyGraphProvider implements. Its companion object is empty.
 */
public class MapboxUiFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory
    : Factory<FeatureDependencyGraphProvider<MapboxUiEventFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<MapboxUiEventFragment.Dependencies> = throw NullPointerException()

  public companion object
}
