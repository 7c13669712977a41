/*
 * Holds the text and button callback for a ticket sale error.
 */
package com.galrotro.ticketsale.presentation

public data class TicketSaleErrorProps(
  public val title: String,
  public val subtitle: String,
  public val buttonText: String,
  public val buttonAction: () -> Unit,
)
