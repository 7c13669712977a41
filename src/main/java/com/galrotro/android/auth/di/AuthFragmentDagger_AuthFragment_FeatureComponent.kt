/*
 * Declares a component that exposes an AuthFragment, plus a Factory interface whose single method
 * returns that component.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment

public interface AuthFragmentDagger_AuthFragment_FeatureComponent {
  public val fragment: AuthFragment

  public interface Factory {
    public fun provideAuthFragmentDagger_AuthFragment_FeatureComponent(): AuthFragmentDagger_AuthFragment_FeatureComponent
  }
}
