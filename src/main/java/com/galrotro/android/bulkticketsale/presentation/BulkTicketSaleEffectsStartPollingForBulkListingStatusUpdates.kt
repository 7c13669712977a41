package com.galrotro.android.bulkticketsale.presentation

import java.util.Date

internal suspend fun BulkTicketSaleEffects.startPollingForBulkListingStatusUpdates(
    bulkListingId: String,
    numListings: Int,
    pollUntil: Date,
    sendMessage: (BulkTicketSaleMessage) -> Unit,
) {
    // Success and failure both come back as ListingUpdates messages, and the poll bounds are
    // passed through unchanged.
    pollForBulkStatusUpdates(
        bulkListingId = bulkListingId,
        numListings = numListings,
        pollUntil = pollUntil,
        onSuccess = { data -> sendMessage(BulkTicketSaleMessage.ListingUpdates.Success(data)) },
        onError = { failure -> sendMessage(BulkTicketSaleMessage.ListingUpdates.Failure(failure)) }
    )
}
