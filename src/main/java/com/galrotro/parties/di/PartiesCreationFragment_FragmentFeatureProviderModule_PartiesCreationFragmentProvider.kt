/*
 * Tells a feature host how to build the creation fragment. provideComponent turns a component
 * provider into the fragment's feature component, and provideFragment pulls the fragment from that
 * component. So a component must be obtained before provideFragment can run. The name is set by
 * the factory to the fragment's fully qualified class name.
 */
package com.galrotro.parties.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.parties.view.PartiesCreationFragment

public class PartiesCreationFragment_FragmentFeatureProviderModule_PartiesCreationFragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<PartiesCreationFragment, PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent, PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponentProvider> {
  override val provideFragment: (PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent) -> PartiesCreationFragment = { component
      ->
    component.getFragment()
  }

  override val provideComponent: (PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponentProvider) -> PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent
      = { provider ->
      provider.providePartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent() }
}
