/*
 * Singleton function that asks the ApplicationScope-merged provider for the EventTickets screen
 * feature component. Every EventTicketsProvideScreenFeatureProvider shares it as provideComponent.
 */
package com.galrotro.eventtickets.di

internal object ProvideScreenComponentLambda :
    (EventTicketsFeatureDagger_ProvideScreen_FeatureComponentProvider) -> EventTicketsFeatureDagger_ProvideScreen_FeatureComponent {
    override fun invoke(provider: EventTicketsFeatureDagger_ProvideScreen_FeatureComponentProvider): EventTicketsFeatureDagger_ProvideScreen_FeatureComponent =
        provider.provideEventTicketsFeatureDagger_ProvideScreen_FeatureComponent()
}
