/*
 * No-op singleton callback passed first into the ListingCreatedSuccessfully props built by
 * lambda_4.
 */
package com.galrotro.ticketsale.view

internal object `ComposableSingletons$TicketSaleSuccessComposablesKt$lambda_4$1$1$1` : () -> Unit {
  override fun invoke() { /* Do nothing */ }
}
