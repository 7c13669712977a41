package com.galrotro.event.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.event.ui.MapboxUiEventFragment
import com.galrotro.di.feature.FeatureComponentProvider

/**
 * Supplies the Mapbox event fragment's dependency graph. It treats the given
 * FeatureComponentProvider as the AppScope-contributed provider interface and asks it for the
 * graph component. The featureComponentProvider is stored and consulted again on every provide
 * call.
 */
@SuppressWarnings("unchecked", "RedundantCast")
public class MapboxUiFragmentDagger_FeatureDependencyGraphProvider(
    public val featureComponentProvider: FeatureComponentProvider,
) : FeatureDependencyGraphProvider<MapboxUiEventFragment.Dependencies> {
  /**
   * The cast throws ClassCastException when featureComponentProvider does not implement
   * MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent. The returned
   * component must be a FeatureDependencyGraph of the fragment's Dependencies for this to compile.
   */
  public override fun `provide`(): FeatureDependencyGraph<MapboxUiEventFragment.Dependencies> =
      (featureComponentProvider as MapboxUiFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent).provideMapboxUiFragmentDagger_FeatureDependencyGraphComponent()
}
