/*
 * Declares a dependency graph typed to the remove-guests fragment's Dependencies, with a nested
 * Factory whose one method returns an instance of that graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesRemoveGuestsFragment

interface PartiesRemoveGuestsFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesRemoveGuestsFragment.Dependencies> {
    interface Factory {
        fun providePartiesRemoveGuestsFragmentDagger_FeatureDependencyGraphComponent(): PartiesRemoveGuestsFragmentDagger_FeatureDependencyGraphComponent
    }
}
