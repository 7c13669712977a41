/*
 * Sends the parties:parties_host_sell:confirm:dismiss action. Its string fields are the party,
 * host and event ids, the quantity, the maximum quantity, the ticket ids and a fixed dialog
 * display type.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import kotlin.text.toLongOrNull

internal suspend fun BulkTicketSaleTrackerEffects.trackPartiesConfirmListingDialogDismiss(
    partyId: Long,
    hostId: String,
    eventId: Long,
    quantity: Long,
    maxQuantity: Long,
    ticketIds: String
) {
    // ## parties:parties_host_sell:confirm:dismiss
    val actionTracker = (onPartiesPartiesHostSellConfirmDismissAction as AnalyticsActionTrackerImpl).actionTracker
    val fields = arrayOf(
        "schema_version" to "1.0.0",
        "party_id" to partyId.toString(),
        "host_id" to (hostId.toLongOrNull() ?: -1L).toString(),
        "event_id" to eventId.toString(),
        "quantity" to quantity.toString(),
        "max_quantity" to maxQuantity.toString(),
        "ticket_ids" to ticketIds.toString(),
        "display_type" to "dialog",
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(fields, "parties:parties_host_sell:confirm:dismiss"))
}
