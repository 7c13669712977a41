/*
 * Anvil merges this interface into components of FragmentFeatureComponentProviderScope, so they
 * can hand out the ChangePhoneFragment feature component on request.
 */
package com.galrotro.android.account.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FragmentFeatureComponentProviderScope::class)
public interface ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider {
  public fun provideChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent():
      ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent
}
