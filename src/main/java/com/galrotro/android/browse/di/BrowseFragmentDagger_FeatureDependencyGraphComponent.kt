/*
 * Declares a component that acts as a FeatureDependencyGraph over BrowseFragment.Dependencies. Its
 * nested Factory supplies that component.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface BrowseFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<BrowseFragment.Dependencies> {
  public interface Factory {
    public fun
        provideBrowseFragmentDagger_FeatureDependencyGraphComponent():
        BrowseFragmentDagger_FeatureDependencyGraphComponent
  }
}
