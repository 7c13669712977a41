package com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesAuthRedirectFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

/**
 * Feature component of PartiesAuthRedirectFragment; its FragmentProvider reads the fragment from it.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesAuthRedirectFragment_Component {
  val fragment: PartiesAuthRedirectFragment
}
