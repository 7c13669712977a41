/*
 * Renders PayoutSection once, using the first event from previewProps.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

object ComposableSingletonsBulkTicketSaleListingPayoutComposables {
    /**
     * eventsProps must be non-empty and its first item must be Loaded. Otherwise first() or the
     * cast throws when the lambda runs.
     */
    val `lambda-1`: @Composable () -> Unit = {
        BulkTicketSaleListingPayoutComposables.PayoutSection(
            props = previewProps.eventsProps.first() as BulkTicketSaleEventProps.Loaded,
        )
    }
}
