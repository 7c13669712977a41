/*
 * Adapts the parties overview fragment to FragmentFeatureProvider. A caller first applies
 * provideComponent to a component provider to get the fragment's feature component, then applies
 * provideFragment to that component to get the fragment. The name is supplied by whoever
 * constructs it.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesOverviewFragment

public class PartiesOverviewFragmentFragmentFeatureProvider(
  override val name: String,
) : FragmentFeatureProvider<PartiesOverviewFragment,
    PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent,
    PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponentProvider> {
  /**
   * Each call asks the component for the fragment and does not cache the result.
   */
  override val provideFragment: (PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent) -> PartiesOverviewFragment =
      { component -> component.getFragment() }
  override val provideComponent: (PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponentProvider) -> PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent =
      { provider -> provider.providePartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent() }
}
