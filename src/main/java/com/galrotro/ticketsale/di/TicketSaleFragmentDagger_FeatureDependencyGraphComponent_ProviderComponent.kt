package com.galrotro.ticketsale.di

/**
 * Implemented by the feature component provider that builds the ticket sale dependency graph.
 */
internal interface TicketSaleFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent {
  fun provideTicketSaleFragmentDagger_FeatureDependencyGraphComponent():
      TicketSaleFragmentDagger_FeatureDependencyGraphComponent
}
