/*
 * Declares a dependency graph typed on MapboxUiEventFragment's Dependencies, with a nested factory
 * that returns an instance of that graph.
 */
package com.galrotro.event.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.event.ui.MapboxUiEventFragment

interface MapboxUiFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<MapboxUiEventFragment.Dependencies> {
    interface Factory {
        fun provideMapboxUiFragmentDagger_FeatureDependencyGraphComponent(): MapboxUiFragmentDagger_FeatureDependencyGraphComponent
    }
}
