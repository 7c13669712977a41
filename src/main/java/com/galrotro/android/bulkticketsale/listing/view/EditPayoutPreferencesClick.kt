/*
 * Turns the destination callback into a click handler with no arguments; each call opens
 * PayoutSelect, so it can be passed straight to an onClick.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import kotlin.Unit

internal class EditPayoutPreferencesClick(private val onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onUserOpenedPreferencesFromSummary(BulkTicketSalePreferencesDestination.PayoutSelect)
    }
}
