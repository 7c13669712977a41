/*
 * Declares the dependency graph that supplies PayoutFragment.Dependencies, with a nested factory
 * whose one method returns that graph.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.payout.view.PayoutFragment

interface PayoutFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PayoutFragment.Dependencies> {
    interface Factory {
        fun providePayoutFragmentDagger_FeatureDependencyGraphComponent(): PayoutFragmentDagger_FeatureDependencyGraphComponent
    }
}
