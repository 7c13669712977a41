/*
 * An empty callback that takes no arguments and returns Unit.
 */
package com.galrotro.android.bulkticketsale.listing.view

internal object ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda7_1_1 : Function0<Unit> {
  override operator fun invoke() {
  }
}
