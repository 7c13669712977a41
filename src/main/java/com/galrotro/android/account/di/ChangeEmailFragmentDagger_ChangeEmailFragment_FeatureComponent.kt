/*
 * Declares a feature component that exposes a ChangeEmailFragment through its fragment property.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changeemail.ChangeEmailFragment

public interface ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent {
  public val fragment: ChangeEmailFragment

  /**
   * The factory returns the component without taking any arguments.
   */
  public interface Factory {
    public fun provideChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent(
      ): ChangeEmailFragmentDagger_ChangeEmailFragment_FeatureComponent
  }
}
