/*
 * Turns the destination callback into a click handler with no parameters that is fixed to
 * SplitsSelect; each call runs the callback once with that destination.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import kotlin.Unit

internal class ReviewPreferencesSplitsClick(private val onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onUserOpenedPreferencesFromSummary(BulkTicketSalePreferencesDestination.SplitsSelect)
    }
}
