/*
 * Anvil contributes this interface to the Any scope. ChangePhoneFragmentFeatureProvider calls its
 * single method to build the subcomponent from which the fragment is then read.
 */
package com.galrotro.android.changephone.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the [ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent].
 */
@ContributesTo(Any::class)
public interface ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider {
  public fun provideChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent(): ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent
}
