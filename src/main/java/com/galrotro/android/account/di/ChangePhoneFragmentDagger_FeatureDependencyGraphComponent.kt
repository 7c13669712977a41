/*
 * Declares a dependency graph component typed to the Dependencies class nested in
 * ChangePhoneFragment.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface ChangePhoneFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<ChangePhoneFragment.Dependencies> {
  /**
   * The factory's single method returns this graph component and takes no arguments.
   */
  public interface Factory {
    public fun provideChangePhoneFragmentDagger_FeatureDependencyGraphComponent(
      ): ChangePhoneFragmentDagger_FeatureDependencyGraphComponent
  }
}
