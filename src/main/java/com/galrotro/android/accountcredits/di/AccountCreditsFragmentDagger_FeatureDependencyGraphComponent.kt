/*
 * Declares the dependency graph for AccountCreditsFragment.Dependencies and a no-argument Factory
 * that builds it; the graph provider reaches the Factory by casting the host's
 * FeatureComponentProvider to it.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

interface AccountCreditsFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<AccountCreditsFragment.Dependencies> {
  interface Factory {
    fun provideAccountCreditsFragmentDagger_FeatureDependencyGraphComponent():
        AccountCreditsFragmentDagger_FeatureDependencyGraphComponent
  }
}
