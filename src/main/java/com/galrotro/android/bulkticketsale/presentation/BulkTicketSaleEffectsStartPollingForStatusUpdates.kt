/*
 * Starts status polling for listings that have already been submitted and turns every status
 * response and the final result into Pending messages for the caller.
 */
package com.galrotro.android.bulkticketsale.presentation

import java.util.ArrayList
import java.util.Date

internal suspend fun BulkTicketSaleEffects.startPollingForStatusUpdates(
    listingIds: ArrayList<String>,
    pollUntil: Date?,
    sendMessage: (BulkTicketSaleMessage) -> Unit,
) {
    // A null deadline is passed on as is.
    pollForStatusUpdates(
        submittedListingIds = listingIds,
        deadline = pollUntil,
        onStatusUpdate = { data -> sendMessage(BulkTicketSaleMessage.Pending.ListingsStatusUpdated(data)) },
        onComplete = { result -> sendMessage(BulkTicketSaleMessage.Pending.PollingComplete(result)) }
    )
}
