package com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesCreationFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

/**
 * Feature component of PartiesCreationFragment; its FragmentProvider reads the fragment from it.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesCreationFragment_Component {
  val fragment: PartiesCreationFragment
}
