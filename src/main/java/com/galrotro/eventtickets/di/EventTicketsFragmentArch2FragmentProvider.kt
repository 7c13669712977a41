/*
 * Registers EventTicketsFragmentArch2 as a fragment feature under a caller-given name.
 * provideComponent gets the subcomponent from the component provider, and provideFragment then
 * reads the fragment from that subcomponent, so the component lambda must run first.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.EventTicketsFragmentArch2

class EventTicketsFragmentArch2FragmentProvider(
    override val name: String,
) : FragmentFeatureProvider<EventTicketsFragmentArch2, EventTicketsFragmentArch2_Component, EventTicketsFragmentArch2_ComponentProvider> {
    override val provideFragment = { component: EventTicketsFragmentArch2_Component -> component.fragment }
    override val provideComponent = { provider: EventTicketsFragmentArch2_ComponentProvider -> provider.provideEventTicketsFragmentArch2_Component() }
}
