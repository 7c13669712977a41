/*
 * Works in two steps: provideComponent turns the component provider into the fragment's
 * FeatureScope subcomponent, and provideFragment then reads the fragment property from it. name is
 * whatever string the caller passes; ChangePhoneFragment_FragmentFeatureProviderModule passes the
 * fragment's class name.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.view.ChangePhoneFragment
import com.galrotro.di.feature.FragmentFeatureProvider

/**
 * Fragment feature provider for [ChangePhoneFragment], resolving the fragment from its
 * [ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent].
 */
public class ChangePhoneFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<ChangePhoneFragment, ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent, ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider> {
  override val provideFragment: (component: ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent) -> ChangePhoneFragment
    = { it.fragment }

  override val provideComponent: (componentProvider: ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponentProvider) -> ChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent
    = { it.provideChangePhoneFragmentDagger_ChangePhoneFragment_FeatureComponent() }
}
