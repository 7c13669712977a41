/*
 * Declares a FeatureDependencyGraph parameterized by AuthFragment.Dependencies, plus a nested
 * Factory whose single method returns that graph.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraph

public interface AuthFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<AuthFragment.Dependencies> {
  public interface Factory {
    public
        fun provideAuthFragmentDagger_FeatureDependencyGraphComponent(): AuthFragmentDagger_FeatureDependencyGraphComponent
  }
}
