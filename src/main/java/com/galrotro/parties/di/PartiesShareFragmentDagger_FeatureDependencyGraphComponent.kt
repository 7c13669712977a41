/*
 * Declares a dependency graph typed to the share fragment's Dependencies, with a nested Factory
 * whose one method returns that graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesShareFragment

interface PartiesShareFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesShareFragment.Dependencies> {
    interface Factory {
        fun providePartiesShareFragmentDagger_FeatureDependencyGraphComponent(): PartiesShareFragmentDagger_FeatureDependencyGraphComponent
    }
}
