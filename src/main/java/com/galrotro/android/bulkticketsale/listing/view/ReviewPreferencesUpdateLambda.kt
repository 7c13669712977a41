/*
 * Forwards the summary props and the callback for opening a preferences destination to the
 * ReviewPreferences member of the given composables instance, so the caller's instance decides
 * what gets drawn.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps

/**
 * Re-runs the review preferences section when it is recomposed.
 */
@Composable
internal fun ReviewPreferencesUpdateLambda(
    composables: BulkTicketSaleListingSummaryComposables,
    props: SummaryScreenProps,
    onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit,
) {
    composables.ReviewPreferences(props, onUserOpenedPreferencesFromSummary)
}
