/*
 * Ignores any BulkTicketSalePreferencesDestination passed to it; it is the last callback handed to
 * SummaryScreen for the error state.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination

internal object ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda8_1_1_4 : Function1<BulkTicketSalePreferencesDestination, Unit> {
  override operator fun invoke(it: BulkTicketSalePreferencesDestination) {
  }
}
