/*
 * Declares a dependency graph component typed to the Dependencies class nested in
 * UserEditFragment.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface UserEditFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<UserEditFragment.Dependencies> {
  /**
   * The factory's single method returns this graph component and takes no arguments.
   */
  public interface Factory {
    public fun provideUserEditFragmentDagger_FeatureDependencyGraphComponent(
      ): UserEditFragmentDagger_FeatureDependencyGraphComponent
  }
}
