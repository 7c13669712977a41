/*
 * Declares a component that exposes the dependency graph for the two-factor authentication
 * fragment's Dependencies, with a nested Factory that returns the component.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment

public interface TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<TwoFactorAuthenticationFragment.Dependencies> {
  public interface Factory {
    public fun provideTwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent():
        TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphComponent
  }
}
