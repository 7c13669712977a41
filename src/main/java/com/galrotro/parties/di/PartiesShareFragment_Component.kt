package com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesShareFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

/**
 * Feature component of PartiesShareFragment; its FragmentProvider reads the fragment from it.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesShareFragment_Component {
  val fragment: PartiesShareFragment
}
