/*
 * FeatureScope subcomponent that exposes the PartiesFragment instance, with bindings that Anvil
 * merges from that scope.
 */
package com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.view.PartiesFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PartiesFragment_Component {
  val fragment: PartiesFragment
}
