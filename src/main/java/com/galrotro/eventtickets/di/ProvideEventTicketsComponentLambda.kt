/*
 * Stateless singleton function that obtains the EventTicketsFragment feature component by calling
 * the provider's accessor. EventTicketsFragmentFeatureProvider uses it as provideComponent, so
 * every instance shares it.
 */
package com.galrotro.eventtickets.di

internal object ProvideEventTicketsComponentLambda :
    (EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponentProvider) -> EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent {
    override fun invoke(provider: EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponentProvider): EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent =
        provider.provideEventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent()
}
