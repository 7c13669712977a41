/*
 * Builds a suspend effect that, when run, sends a raw analytics event named
 * "parties:parties_host_sell:confirm:show" as a map of string fields. The show-action tracker is
 * cast to AnalyticsActionTrackerImpl so its underlying actionTracker can be reached. That cast
 * throws a ClassCastException if any other implementation is supplied. The message callback handed
 * to the lambda is never called.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import kotlinx.coroutines.CoroutineScope

/**
 * Every numeric argument is sent as a string. The pair array is typed as nullable but holds no
 * nulls, so filterNotNull keeps all eight entries.
 */
internal fun BulkTicketSaleTrackerEffects.trackPartiesConfirmListingDialogShown(
    partyId: Long,
    hostId: String,
    eventId: Long,
    quantity: Long,
    maxQuantity: Long,
    ticketIds: String,
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    val actionTracker = (onPartiesPartiesHostSellConfirmShowAction as AnalyticsActionTrackerImpl).actionTracker
    actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf<Pair<String, String>?>(
                "schema_version" to "1.0.0",
                "party_id" to partyId.toString(),
                // Non-numeric host ids are reported as -1
                "host_id" to (hostId.toLongOrNull() ?: -1L).toString(),
                "event_id" to eventId.toString(),
                "quantity" to quantity.toString(),
                "max_quantity" to maxQuantity.toString(),
                "ticket_ids" to ticketIds.toString(),
                "display_type" to "dialog",
            ).filterNotNull().toMap(),
            "parties:parties_host_sell:confirm:show",
        )
    )
}
