/*
 * Contract contributed to the overview fragment's scope that exposes its feature component to code
 * holding a component provider.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesOverviewFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(PartiesOverviewFragment::class)
public interface PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponentProvider {
  public
      fun providePartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent():
      PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent
}
