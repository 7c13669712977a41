/*
 * Declares a feature component that exposes a ChangePhoneFragment through its fragment property.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment

public interface ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent {
  public val fragment: ChangePhoneFragment

  /**
   * The factory returns the component without taking any arguments.
   */
  public interface Factory {
    public fun provideChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent(
      ): ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent
  }
}
