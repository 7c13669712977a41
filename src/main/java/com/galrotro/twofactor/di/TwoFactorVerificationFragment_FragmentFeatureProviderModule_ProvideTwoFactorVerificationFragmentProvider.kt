/*
 * Describes TwoFactorVerificationFragment as a fragment feature under a name given by the caller.
 * Its two lambdas are used in order: provideComponent gets the feature component from its provider
 * interface, then provideFragment takes the fragment from that component.
 */
package com.galrotro.twofactor.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment

public class TwoFactorVerificationFragment_FragmentFeatureProviderModule_ProvideTwoFactorVerificationFragmentProvider(override val name: String) :
    FragmentFeatureProvider<TwoFactorVerificationFragment,
    TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent,
    TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponentProvider> {
  /**
   * The fragment comes from the component's getFragment, so the component decides how the fragment
   * is built and whether it is shared.
   */
  override val provideFragment: (TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent) -> TwoFactorVerificationFragment = { component ->
      component.getFragment()
  }

  override val provideComponent: (TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponentProvider) ->
      TwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent = { provider ->
      provider.provideTwoFactorVerificationFragmentDagger_TwoFactorVerificationFragment_FeatureComponent()
  }
}
