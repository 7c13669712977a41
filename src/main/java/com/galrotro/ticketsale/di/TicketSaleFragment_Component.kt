package com.galrotro.ticketsale.di

import com.galrotro.ticketsale.view.TicketSaleFragment

/**
 * Hands out the ticket sale fragment instance this component builds.
 */
public interface TicketSaleFragment_Component {
  public fun getFragment(): TicketSaleFragment
}
