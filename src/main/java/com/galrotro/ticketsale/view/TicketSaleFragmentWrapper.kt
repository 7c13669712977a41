/*
 * Wraps TicketSaleFragment for the SgFragmentWrapper base by handing it the fragment class.
 */
package com.galrotro.ticketsale.view

import com.galrotro.android.ui.fragments.SgFragmentWrapper

public class TicketSaleFragmentWrapper : SgFragmentWrapper<TicketSaleFragment>(
  fragmentClass = TicketSaleFragment::class,
) {
  public companion object
}
