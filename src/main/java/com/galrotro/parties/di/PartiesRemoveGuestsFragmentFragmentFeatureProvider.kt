/*
 * Adapts the remove-guests fragment to FragmentFeatureProvider. provideComponent turns the
 * Anvil-merged component provider into the fragment's feature component, and provideFragment reads
 * the fragment from that component. The two steps are applied in that order, and name is fixed at
 * construction.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesRemoveGuestsFragment

public class PartiesRemoveGuestsFragmentFragmentFeatureProvider(
  override val name: String,
) : FragmentFeatureProvider<PartiesRemoveGuestsFragment,
    PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent,
    PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponentProvider> {
  override val provideFragment: (PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent) -> PartiesRemoveGuestsFragment =
      { component -> component.getFragment() }
  /**
   * This works because Anvil merges the provider interface into the fragment's component, so the
   * accessor exists there.
   */
  override val provideComponent: (PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponentProvider) -> PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent =
      { provider -> provider.providePartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent() }
}
