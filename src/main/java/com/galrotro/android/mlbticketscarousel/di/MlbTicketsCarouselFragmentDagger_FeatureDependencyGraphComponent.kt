/*
 * Component that exposes the fragment's Dependencies through FeatureDependencyGraph. Its nested
 * Factory has one method, which returns an instance of the component.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment

interface MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<MlbTicketsCarouselFragment.Dependencies> {
    interface Factory {
        fun provideMlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent(): MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent
    }
}
