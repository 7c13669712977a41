/*
 * Declares a feature component that exposes a UserEditFragment through its fragment property.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment

public interface UserEditFragmentDagger_UserEditFragment_FeatureComponent {
  public val fragment: UserEditFragment

  /**
   * The factory returns the component without taking arguments.
   */
  public interface Factory {
    public fun provideUserEditFragmentDagger_UserEditFragment_FeatureComponent(
      ): UserEditFragmentDagger_UserEditFragment_FeatureComponent
  }
}
