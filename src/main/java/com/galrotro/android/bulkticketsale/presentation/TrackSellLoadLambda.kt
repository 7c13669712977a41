/*
 * Sends one "sell:load" analytics action for each prelist event when the bulk sale screen loads.
 * Each event is matched to its ticket group by id to find marketplace names. Edit type, payout
 * presence and listing id come from constructor inputs and are the same for every event. Absent
 * optional values drop their keys.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPreferencesTicketGroup
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellEditType
import kotlin.Unit
import kotlin.collections.joinToString
import kotlinx.coroutines.CoroutineScope

internal class TrackSellLoadLambda(
    private val args: BulkTicketSaleArgs,
    private val prelistEvents: ArrayList<BulkTicketSaleModel.PrelistEvent>,
    private val ticketGroups: List<BulkPreferencesTicketGroup>,
    private val effects: BulkTicketSaleTrackerEffects,
    private val hasPayoutMethod: Boolean,
    private val listing: BulkListing?
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope,
        p2: (BulkTicketSaleMessage) -> Unit
    ) {
        // Creating listings reports ADD and editing reports UPDATE, with no fallback branch.
        val editType = when (args.action) {
            is SellAction.CreateListings -> TsmEnumSellEditType.ADD
            is SellAction.EditListing -> TsmEnumSellEditType.UPDATE
        }

        for (prelistEvent in prelistEvents) {
            // An event with no matching group gets null and no market_name; if several groups
            // share an id, the first one wins.
            val ticketGroup = ticketGroups.firstOrNull { it.id == prelistEvent.ticketGroupId }
            // Unnamed marketplaces are dropped, and ifEmpty turns an all-unnamed list into null,
            // so the key is omitted instead of sent as "".
            val marketplaceName = ticketGroup?.userMarketplaces?.mapNotNull { it.name }?.ifEmpty { null }?.joinToString(", ")
            // The cast throws ClassCastException unless onSellLoadAction is an
            // AnalyticsActionTrackerImpl; it is checked again on every event.
            val actionTracker = (effects.onSellLoadAction as AnalyticsActionTrackerImpl).actionTracker
            val listingId = listing?.displayId
            // Only the ?.let entries can be null here, so every other key, including
            // ticket_group_id, is always present, and has_recoupment_method is always "true".
            val properties = listOfNotNull(
                "schema_version" to "2.2.0",
                "edit_type" to editType.serializedName,
                "event_id" to prelistEvent.event.id.toString(),
                "has_payout_method" to hasPayoutMethod.toString(),
                "has_recoupment_method" to true.toString(),
                "ticket_group_id" to prelistEvent.ticketGroupId,
                listingId?.let { "listing_id" to it },
                marketplaceName?.let { "market_name" to it },
            ).toMap()
            // An empty prelist event list tracks nothing.
            actionTracker.track(ArbitraryTrackerAction(properties, "sell:load"))
        }
    }
}
