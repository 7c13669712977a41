package com.galrotro.mytickets.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.mytickets.view.MyTicketsFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

/**
 * Feature component of MyTicketsFragment; its FragmentProvider reads the fragment from it.
 */
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface MyTicketsFragment_Component {
  val fragment: MyTicketsFragment
}
