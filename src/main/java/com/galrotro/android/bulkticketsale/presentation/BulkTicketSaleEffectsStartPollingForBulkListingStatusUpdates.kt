package com.galrotro.android.bulkticketsale.presentation

import java.util.Date

internal suspend fun BulkTicketSaleEffects.startPollingForBulkListingStatusUpdates(
    bulkListingId: String,
    numListings: Int,
    pollUntil: Date,
    sendMessage: (BulkTicketSaleMessage) -> Unit,
) {
    // Each status response comes back as ListingsStatusUpdated and the end of polling as
    // PollingComplete; the poll bounds are passed through unchanged.
    pollForBulkStatusUpdates(
        requestId = bulkListingId,
        totalListings = numListings,
        deadline = pollUntil,
        onStatusUpdate = { data -> sendMessage(BulkTicketSaleMessage.Pending.ListingsStatusUpdated(data)) },
        onStatusComplete = { result -> sendMessage(BulkTicketSaleMessage.Pending.PollingComplete(result)) }
    )
}
