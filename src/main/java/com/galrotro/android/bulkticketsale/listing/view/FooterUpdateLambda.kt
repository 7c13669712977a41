/*
 * Keeps composables and props together so the Footer call can be held as an object; invoke passes
 * props straight to composables.Footer.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps

private class FooterUpdateLambda(private val composables: BulkTicketSaleListingSummaryComposables, private val props: SummaryScreenProps) {
    @Composable
    operator fun invoke() {
        composables.Footer(props)
    }
}
