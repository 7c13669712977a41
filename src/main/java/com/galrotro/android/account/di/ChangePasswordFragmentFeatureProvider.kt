/*
 * Supplies the ChangePasswordFragment feature under a given name as two function values.
 * provideComponent asks the provider interface for the feature component, and provideFragment then
 * reads the fragment from that component.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class ChangePasswordFragmentFeatureProvider(
  override val name: String
) : FragmentFeatureProvider<
  ChangePasswordFragment,
  ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent,
  ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponentProvider> {
  /**
   * This needs a component already built, such as the one provideComponent returns.
   */
  override val provideFragment: (ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent) -> ChangePasswordFragment = { component -> component.fragment }

  override val provideComponent: (ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponentProvider) -> ChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent = { provider -> provider.provideChangePasswordFragmentDagger_ChangePasswordFragment_FeatureComponent() }
}
