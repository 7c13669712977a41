package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps

/**
 * Re-runs the review preferences section when it is recomposed.
 */
@Composable
internal fun ReviewPreferencesUpdateLambda(
    composables: BulkTicketSaleListingSummaryComposables,
    props: SummaryScreenProps,
    onUserOpenedPreferencesFromSummary: (Unit) -> Unit,
) {
    // Forwards the same props and callback to ReviewPreferences unchanged.
    composables.ReviewPreferences(props, onUserOpenedPreferencesFromSummary)
}
