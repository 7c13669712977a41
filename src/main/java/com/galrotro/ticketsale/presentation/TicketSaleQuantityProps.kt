/*
 * Quantity section state: hidden, loading, or loaded with bounds, the current value and a change
 * callback.
 */
package com.galrotro.ticketsale.presentation

internal sealed class TicketSaleQuantityProps {
  object Hidden : TicketSaleQuantityProps()
  object Loading : TicketSaleQuantityProps()

  data class Loaded(
    val minQuantity: Int,
    val maxQuantity: Int,
    val quantity: Int,
    val onQuantityChanged: (quantity: Int) -> Unit,
  ) : TicketSaleQuantityProps()

  companion object
}
