/*
 * Declares a component that acts as a FeatureDependencyGraph for
 * TicketsCarouselFragment.Dependencies. Its nested Factory creates it without taking any
 * arguments.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

interface TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<TicketsCarouselFragment.Dependencies> {
    interface Factory {
        fun provideTicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent(): TicketsCarouselFragmentArch2Dagger_FeatureDependencyGraphComponent
    }
}
