package com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesRemoveGuestsFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

/**
 * Feature component of PartiesRemoveGuestsFragment; its FragmentProvider reads the fragment from it.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesRemoveGuestsFragment_Component {
  val fragment: PartiesRemoveGuestsFragment
}
