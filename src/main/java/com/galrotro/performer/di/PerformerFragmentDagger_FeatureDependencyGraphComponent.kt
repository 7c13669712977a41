/*
 * Declares the dependency graph component for PerformerFragment as a FeatureDependencyGraph over
 * PerformerFragment.Dependencies, with a fun interface factory that takes no arguments.
 */
package com.galrotro.performer.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.performer.view.fragment.PerformerFragment

interface PerformerFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PerformerFragment.Dependencies> {
    fun interface Factory {
        fun providePerformerFragmentDagger_FeatureDependencyGraphComponent(): PerformerFragmentDagger_FeatureDependencyGraphComponent
    }
}
