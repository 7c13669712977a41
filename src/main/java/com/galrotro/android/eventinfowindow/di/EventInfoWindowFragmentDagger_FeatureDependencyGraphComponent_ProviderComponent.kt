/*
 * Contributed to AppScope; DependenciesFeatureDependencyGraphProvider casts its
 * FeatureComponentProvider to this interface to reach the fragment's dependency-graph component.
 */
package com.galrotro.android.eventinfowindow.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
public interface
    EventInfoWindowFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  public
      fun provideEventInfoWindowFragmentDagger_FeatureDependencyGraphComponent(): EventInfoWindowFragmentDagger_FeatureDependencyGraphComponent
}
