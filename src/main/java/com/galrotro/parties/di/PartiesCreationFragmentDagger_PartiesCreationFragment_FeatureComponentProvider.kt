/*
 * Lets the component contributed to PartiesCreationFragment hand out the fragment's feature
 * component once Anvil merges this interface.
 */
package com.galrotro.parties.di

import com.galrotro.parties.view.PartiesCreationFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(PartiesCreationFragment::class)
interface PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponentProvider {
  fun
      providePartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent():
      PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent
}
