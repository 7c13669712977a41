/*
 * Declares the dependency graph component that supplies the event info window fragment's
 * Dependencies, along with its factory.
 */
package com.galrotro.android.eventinfowindow.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment

/**
 * Extending FeatureDependencyGraph ties this graph to EventInfoWindowFragment.Dependencies.
 */
public interface EventInfoWindowFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<EventInfoWindowFragment.Dependencies> {
  public interface Factory {
    public
        fun provideEventInfoWindowFragmentDagger_FeatureDependencyGraphComponent():
        EventInfoWindowFragmentDagger_FeatureDependencyGraphComponent
  }
}
