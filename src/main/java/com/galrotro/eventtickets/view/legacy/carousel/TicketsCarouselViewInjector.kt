/*
 * Declares an empty interface whose companion exposes the interface's canonical class name as a
 * Java static field.
 */
package com.galrotro.eventtickets.view.legacy.carousel

interface TicketsCarouselViewInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = TicketsCarouselViewInjector::class.java.canonicalName!!
    }
}
