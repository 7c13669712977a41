/*
 * An empty retry action, passed to the network error props in the error-state summary screen.
 */
package com.galrotro.android.bulkticketsale.listing.view

internal object ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_1 : Function0<Unit> {
  override operator fun invoke() {
  }
}
