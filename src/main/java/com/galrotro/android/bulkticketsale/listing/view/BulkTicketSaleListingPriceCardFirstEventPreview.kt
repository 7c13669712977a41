/*
 * Draws the price card for the first preview event, with no price and a click that does nothing.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable

/**
 * Throws if previewProps.eventsProps is empty, because first() needs at least one element.
 */
internal val BulkTicketSaleListingPriceCardFirstEventPreview: @Composable () -> Unit = {
    BulkTicketSaleListingPriceCardComposables.PriceCard(
        eventProps = previewProps.eventsProps.first(),
        price = null,
        onClick = { },
    )
}
