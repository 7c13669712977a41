/*
 * An empty callback that ignores the Int it is given.
 */
package com.galrotro.android.bulkticketsale.listing.view

internal object ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_3 : Function1<Int, Unit> {
  override operator fun invoke(value: Int) {
  }
}
