/*
 * Declares the dependency graph for the details fragment's Dependencies, and a Factory that
 * supplies it. The graph provider module casts its FeatureComponentProvider to this Factory to get
 * the graph.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.incentiveprogram.view.details.IncentiveProgramDetailsFragment

interface IncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<IncentiveProgramDetailsFragment.Dependencies> {

  interface Factory {
    fun provideIncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphComponent(): IncentiveProgramDetailsFragmentDagger_FeatureDependencyGraphComponent
  }
}
