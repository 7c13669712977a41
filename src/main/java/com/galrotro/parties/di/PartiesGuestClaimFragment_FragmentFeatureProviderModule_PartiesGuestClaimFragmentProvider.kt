/*
 * Tells a feature host how to build the guest-claim fragment. provideComponent asks the component
 * provider for the fragment's feature component, and provideFragment takes the fragment from that
 * component. So a component must be obtained first. The name is filled by the factory with the
 * fragment's fully qualified class name.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesGuestClaimFragment

public class PartiesGuestClaimFragment_FragmentFeatureProviderModule_PartiesGuestClaimFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<PartiesGuestClaimFragment, PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent, PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponentProvider> {
  override val provideFragment: (PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent) -> PartiesGuestClaimFragment = { component
      ->
    component.getFragment()
  }

  override val provideComponent: (PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponentProvider) -> PartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent
      = { provider ->
      provider.providePartiesGuestClaimFragmentDagger_PartiesGuestClaimFragment_FeatureComponent()
      }
}
