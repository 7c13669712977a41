package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the [ChangePhoneDagger_ChangePhoneScreen_FeatureComponent].
 */
@ContributesTo
public interface ChangePhoneDagger_ChangePhoneScreen_FeatureComponentProvider {
  /**
   * Called by ChangePhoneScreenFeatureProvider.provideComponent to obtain the screen subcomponent.
   */
  public fun provideChangePhoneDagger_ChangePhoneScreen_FeatureComponent(): ChangePhoneDagger_ChangePhoneScreen_FeatureComponent
}
