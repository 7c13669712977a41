/*
 * Draws the price card in its loading state, using the Loading event props, no price and an empty
 * click handler.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps

internal val BulkTicketSaleListingPriceCardLoadingPreview: @Composable () -> Unit = {
    BulkTicketSaleListingPriceCardComposables.PriceCard(
        eventProps = BulkTicketSaleEventProps.Loading,
        price = null,
        onClick = { },
    )
}
