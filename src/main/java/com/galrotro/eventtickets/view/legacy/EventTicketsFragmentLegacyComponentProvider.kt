/*
 * Declares a provider that returns the factory for the legacy event-tickets fragment component.
 */
package com.galrotro.eventtickets.view.legacy

interface EventTicketsFragmentLegacyComponentProvider {

    fun eventTicketsFragmentComponentBuilder(): EventTicketsFragmentLegacyComponent.Factory
}
