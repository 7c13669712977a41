/*
 * Declares a dependency graph component typed to the Dependencies class nested in
 * ChangePasswordFragment.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface ChangePasswordFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<ChangePasswordFragment.Dependencies> {
  /**
   * The factory's single method returns this graph component and takes no arguments.
   */
  public interface Factory {
    public fun provideChangePasswordFragmentDagger_FeatureDependencyGraphComponent(
      ): ChangePasswordFragmentDagger_FeatureDependencyGraphComponent
  }
}
