/*
 * Declares a dependency graph typed to the guest-claim fragment's Dependencies, with a nested
 * Factory whose one method returns an instance of that graph.
 */
package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesGuestClaimFragment

interface PartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesGuestClaimFragment.Dependencies> {
    interface Factory {
        fun providePartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent(): PartiesGuestClaimFragmentDagger_FeatureDependencyGraphComponent
    }
}
