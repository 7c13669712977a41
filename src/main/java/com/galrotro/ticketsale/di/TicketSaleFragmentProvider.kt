/*
 * Describes how the ticket sale fragment is obtained as a feature: a component provider yields the
 * fragment's component, and that component yields the fragment.
 */
package com.galrotro.ticketsale.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.ticketsale.view.TicketSaleFragment

/**
 * Anvil feature provider
 */
public class TicketSaleFragmentProvider(
  override val name: String,
) : FragmentFeatureProvider<
  TicketSaleFragment,
  TicketSaleFragment_Component,
  TicketSaleFragment_ComponentProvider
  > {
  override val provideFragment: (TicketSaleFragment_Component) -> TicketSaleFragment = { it.getFragment() }
  // Its result is the input that provideFragment expects.
  override val provideComponent: (TicketSaleFragment_ComponentProvider) -> TicketSaleFragment_Component = {
    it.provideTicketSaleFragment_Component()
  }
}
