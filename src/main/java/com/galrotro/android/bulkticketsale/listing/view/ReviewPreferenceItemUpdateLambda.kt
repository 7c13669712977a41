/*
 * Holds the label, value, click handler and loading flag for one review preference row, and passes
 * all four to composables.ReviewPreferenceItem when invoked.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import kotlin.Unit

private class ReviewPreferenceItemUpdateLambda(
    private val composables: BulkTicketSaleListingSummaryComposables,
    private val label: String,
    private val value: String,
    private val onClick: () -> Unit,
    private val isLoading: Boolean,
) {
    @Composable
    operator fun invoke() {
        composables.ReviewPreferenceItem(
            label = label,
            value = value,
            onClick = onClick,
            isLoading = isLoading
        )
    }
}
