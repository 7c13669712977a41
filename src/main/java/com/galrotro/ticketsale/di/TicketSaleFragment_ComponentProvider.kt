package com.galrotro.ticketsale.di

/**
 * Implemented by the feature component provider that builds TicketSaleFragment_Component.
 */
public interface TicketSaleFragment_ComponentProvider {
  public fun provideTicketSaleFragment_Component(): TicketSaleFragment_Component
}
