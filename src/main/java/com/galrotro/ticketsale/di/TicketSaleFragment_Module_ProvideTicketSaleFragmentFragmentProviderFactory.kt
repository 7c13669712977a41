/*
 * Supplies Dagger with a ticket sale feature provider whose name is the fragment class's fully
 * qualified name, com.galrotro.ticketsale.view.TicketSaleFragment.
 */
package com.galrotro.ticketsale.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.ticketsale.view.TicketSaleFragment

import dagger.internal.Factory

public class TicketSaleFragment_Module_ProvideTicketSaleFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  /**
   * Each call builds a new provider; nothing is cached.
   */
  override fun `get`(): FragmentFeatureProvider<*, *, *> = provideTicketSaleFragmentFragmentProvider()

  public companion object {
    @JvmStatic
    public fun provideTicketSaleFragmentFragmentProvider(): TicketSaleFragmentProvider =
        TicketSaleFragmentProvider(TicketSaleFragment::class.java.name)
  }
}
