/*
 * Gives access to a Factory that creates the carousel fragment component.
 */
package com.galrotro.eventtickets.view.legacy.carousel

interface TicketsCarouselFragmentComponentProvider {
    fun ticketsCarouselFragmentComponentBuilder(): TicketsCarouselFragmentComponent.Factory
}
