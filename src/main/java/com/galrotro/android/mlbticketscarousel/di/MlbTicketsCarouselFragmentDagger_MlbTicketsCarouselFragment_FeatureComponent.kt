/*
 * Callers get this component from its nested Factory's single method, then read the fragment
 * property to obtain the fragment instance.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment

/**
* Exposes the [MlbTicketsCarouselFragment]
*/
interface MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent {
    val fragment: MlbTicketsCarouselFragment

    interface Factory {
        fun provideMlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent(): MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent
    }
}
