/*
 * Puts the share fragment's Dagger feature component behind the generic fragment feature contract,
 * under a name the caller chooses. The two lambdas run in order: provideComponent first, then
 * provideFragment on its result.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesShareFragment

public class PartiesShareFragmentFeatureProvider public constructor(
  override public val name: String,
) : FragmentFeatureProvider<PartiesShareFragment, PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent, PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponentProvider> {
  /**
   * Takes a component that provideComponent produced and returns whatever its getFragment gives.
   */
  override public val provideFragment: (PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent) -> PartiesShareFragment
    = { component ->
    component.getFragment()
  }

  override public val provideComponent: (PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponentProvider) -> PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent
    = { provider ->
    provider.providePartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent()
  }
}
