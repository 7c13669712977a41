/*
 * Holds what the screen shows; a null callback marks that button unavailable.
 */
package com.galrotro.parties.presentation

data class Props(
  val totalTickets: Int,
  val reservedForGuests: Int,
  val onDecreaseReservedForGuests: (() -> Unit)?,
  val onIncreaseReservedForGuests: (() -> Unit)?,
  val onClickInvite: () -> Unit
)
