/*
 * Singleton function that gets EventTicketsFragment from its feature component.
 * EventTicketsFragmentFeatureProvider uses it as the second step, after provideComponent.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.view.EventTicketsFragment

internal object ProvideEventTicketsFragmentLambda :
    (EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent) -> EventTicketsFragment {
    override fun invoke(component: EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent): EventTicketsFragment =
        component.getFragment()
}
