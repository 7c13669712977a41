/*
 * Supplies the ChangePhoneFragment feature under a given name as two function values.
 * provideComponent asks the provider interface for the feature component, and provideFragment then
 * reads the fragment held by that component, so the component must exist first.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class ChangePhoneFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<
  ChangePhoneFragment,
  ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent,
  ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider> {
  override val provideFragment: (ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent) -> ChangePhoneFragment = { component -> component.fragment }

  override val provideComponent: (ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider) -> ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent = { provider -> provider.provideChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent() }
}
