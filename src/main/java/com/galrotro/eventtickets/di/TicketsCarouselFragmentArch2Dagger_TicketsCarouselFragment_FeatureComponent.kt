/*
 * Declares a component that exposes a TicketsCarouselFragment through getFragment. Its nested
 * Factory creates it without taking any arguments.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment

interface TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent {
    fun getFragment(): TicketsCarouselFragment
    interface Factory {
        fun provideTicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent(): TicketsCarouselFragmentArch2Dagger_TicketsCarouselFragment_FeatureComponent
    }
}
