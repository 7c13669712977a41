/*
 * Declares a dependency graph typed to the overview fragment's Dependencies, with a nested Factory
 * whose one method returns that graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesOverviewFragment

interface PartiesOverviewFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesOverviewFragment.Dependencies> {
    interface Factory {
        fun providePartiesOverviewFragmentDagger_FeatureDependencyGraphComponent(): PartiesOverviewFragmentDagger_FeatureDependencyGraphComponent
    }
}
