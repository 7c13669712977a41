/*
 * Declares a component, built through its Factory, that exposes
 * EventTicketsFragment.LegacyDependencies.
 */
package com.galrotro.eventtickets.view.legacy

import com.galrotro.eventtickets.view.EventTicketsFragment

interface EventTicketsFragmentLegacyComponent {

    interface Factory {
        fun create(): EventTicketsFragmentLegacyComponent
    }

    val legacyDependencies: EventTicketsFragment.LegacyDependencies
}
