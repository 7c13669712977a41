/*
 * Supplies the Compose feature provider for the EventTickets screen. get() delegates to a static
 * companion function, so callers can build the provider with or without a Factory instance. Each
 * call creates a new EventTicketsProvideScreenFeatureProvider, and no instance is cached between
 * calls.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import dagger.internal.Factory

public class EventTicketsFeatureDagger_ProvideScreen_ComposeFeatureDiscoveryModule_ProvideProvideScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun `get`(): ComposeFeatureProvider<*, *, *> = provideProvideScreenFeatureProvider()

  public companion object {
    // The provider is keyed by the presentation's class name.
    @JvmStatic
    public fun provideProvideScreenFeatureProvider(): EventTicketsProvideScreenFeatureProvider =
        EventTicketsProvideScreenFeatureProvider(EventTicketsPresentation::class.qualifiedName!!)
  }
}
