/*
 * Exposes the carousel fragment's legacy dependencies, which are created through its Factory.
 */
package com.galrotro.eventtickets.view.legacy.carousel

interface TicketsCarouselFragmentComponent {
    val dependencies: TicketsCarouselFragment.LegacyDependencies

    interface Factory {
        fun create(): TicketsCarouselFragmentComponent
    }
}
