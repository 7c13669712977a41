/*
 * Declares a dependency graph typed to the creation fragment's Dependencies, with a nested Factory
 * whose one method returns that graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesCreationFragment

interface PartiesCreationFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesCreationFragment.Dependencies> {
    interface Factory {
        fun providePartiesCreationFragmentDagger_FeatureDependencyGraphComponent(): PartiesCreationFragmentDagger_FeatureDependencyGraphComponent
    }
}
