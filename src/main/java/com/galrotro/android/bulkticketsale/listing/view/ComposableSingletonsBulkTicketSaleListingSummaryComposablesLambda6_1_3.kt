/*
 * Ignores any BulkTicketSalePreferencesDestination passed to it, so a destination handed to this
 * callback leads nowhere.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination

internal object ComposableSingletonsBulkTicketSaleListingSummaryComposablesLambda6_1_3 : Function1<BulkTicketSalePreferencesDestination, Unit> {
  override operator fun invoke(it: BulkTicketSalePreferencesDestination) {
  }
}
