/*
 * Captures composables, props and the preferences callback so the EditPayout call can be held as
 * an object and run again during composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import kotlin.Unit

private class EditPayoutUpdateLambda(private val composables: BulkTicketSaleListingSummaryComposables, private val props: SummaryScreenProps, private val onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit) {
    @Composable
    operator fun invoke() {
        // Arguments are forwarded by name and unchanged, so what appears depends only on
        // EditPayout.
        composables.EditPayout(
            props = props,
            onUserOpenedPreferencesFromSummary = onUserOpenedPreferencesFromSummary
        )
    }
}
