/*
 * Declares a dependency graph component typed to the Dependencies class nested in
 * ChangeEmailFragment.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changeemail.ChangeEmailFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface ChangeEmailFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<ChangeEmailFragment.Dependencies> {
  /**
   * The factory's single method returns this graph component and takes no arguments.
   */
  public interface Factory {
    public fun provideChangeEmailFragmentDagger_FeatureDependencyGraphComponent(
      ): ChangeEmailFragmentDagger_FeatureDependencyGraphComponent
  }
}
