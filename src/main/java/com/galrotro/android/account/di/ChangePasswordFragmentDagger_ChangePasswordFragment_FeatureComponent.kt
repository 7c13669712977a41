/*
 * Declares a feature component that exposes a ChangePasswordFragment through its fragment
 * property.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changepassword.ChangePasswordFragment

public interface ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent {
  public val fragment: ChangePasswordFragment

  /**
   * The factory returns the component without taking any arguments.
   */
  public interface Factory {
    public fun provideChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent(
      ): ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent
  }
}
