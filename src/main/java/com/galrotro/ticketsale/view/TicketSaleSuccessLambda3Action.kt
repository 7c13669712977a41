/*
 * A single shared empty callback, where calling invoke has no effect.
 */
package com.galrotro.ticketsale.view

internal object `ComposableSingletons$TicketSaleSuccessComposablesKt$lambda_3$1$1$1` : () -> Unit {
  override fun invoke() { /* Do nothing */ }
}
