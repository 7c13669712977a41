/*
 * Dagger subcomponent in FeatureScope that exposes the carousel fragment, with bindings merged by
 * Anvil from anything contributed to FeatureScope.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(FeatureScope::class)
@Subcomponent
interface MlbTicketsCarouselFragment_Component {
    
    val fragment: MlbTicketsCarouselFragment
}
