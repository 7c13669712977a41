/*
 * Bundles the props and both navigation callbacks that composables.Header needs, so the header
 * call can be kept as an object and run again during composition.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSalePreferencesDestination
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import kotlin.Unit

private class HeaderUpdateLambda(private val composables: BulkTicketSaleListingSummaryComposables, private val props: SummaryScreenProps, private val onUserNavigatedBack: () -> Unit, private val onUserOpenedPreferencesFromSummary: (BulkTicketSalePreferencesDestination) -> Unit) {
    @Composable
    operator fun invoke() {
        // Both callbacks are passed through without wrapping, so clicks inside Header reach the
        // caller's handlers directly.
        composables.Header(
            props = props,
            onUserNavigatedBack = onUserNavigatedBack,
            onUserOpenedPreferencesFromSummary = onUserOpenedPreferencesFromSummary
        )
    }
}
