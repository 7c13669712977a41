/*
 * Handles a successful listing-initialization response. It moves the loaded model into a polling
 * status and turns each summary or Initial prelist event into an Initial event in pending-creation
 * state, linked to the listing created for it. It then starts polling for status, keyed by the
 * batch id when the response carries one and by the individual listing ids otherwise. The returned
 * effects run polling first, then a submit-tracking effect, then one smart-pricing tracking effect
 * per qualifying event.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.Pending
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded.ListingsStatus.Pending.PollingForUpdates
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing.Initial
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForSummary
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingLever
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Next
import oolong.effect.batch
import java.lang.System.currentTimeMillis
import java.math.BigDecimal
import java.util.Date

internal interface PendingListingsInitializedUpdateReducer :
    UpdateReducer<Pending.ListingsInitialized, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: Pending.ListingsInitialized): Next<BulkTicketSaleModel, BulkTicketSaleMessage>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PendingListingsInitializedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: Pending.ListingsInitialized
        ): Next<BulkTicketSaleModel, BulkTicketSaleMessage> {
            // The as? cast followed by error smart-casts model to Loaded below; a Loading or Error
            // model throws here.
            model as? Loaded
                ?: error("Attempted to handle listings initialized on a non-loaded model")

            val response = message.response

            // The batch id is the first non-null bulkListingId in response order. It is null when
            // no listing has one or when the response is empty.
            val batchId = response.listings.firstNotNullOfOrNull { listing -> listing.bulkListingId }

            // The total counts listings in the response, not prelist events. The positional third
            // argument starts at 0.
            val listingsStatus = PollingForUpdates(
                bulkListingId = batchId,
                totalListings = response.listings.size,
                0,
            )

            val newState = model.copy(
                listingsStatus = listingsStatus,
                prelistEvents = model.prelistEvents.map { prelistEvent ->
                    when (prelistEvent) {
                        is ForSummary -> {
                            // Events are matched by comparing the event id's string form with the
                            // listing's eventId, so event id 42 matches eventId "42". With no
                            // match, listingId becomes null. If several listings match, find takes
                            // the first.
                            val listing = response.listings.find { listing -> listing.eventId == prelistEvent.event.id.toString() }
                            Initial(
                                event = prelistEvent.event,
                                ticketGroupId = prelistEvent.ticketGroupId,
                                ticketIds = prelistEvent.ticketIds,
                                pricing = prelistEvent.pricing,
                                status = BulkUserListingStatus.PENDING_CREATION,
                                listingId = listing?.id,
                                partyDetails = prelistEvent.partyDetails,
                                hasBeenViewed = prelistEvent.hasBeenViewed,
                                availablePricingStrategyTypes = prelistEvent.availablePricingStrategyTypes,
                                defaultPricingStrategy = prelistEvent.defaultPricingStrategy,
                            )
                        }

                        is Initial -> {
                            // Initial events, such as those left FAILED by a failed
                            // initialization, use the same matching. They come back as
                            // PENDING_CREATION with a fresh listing id.
                            val listing = response.listings.find { listing -> listing.eventId == prelistEvent.event.id.toString() }
                            Initial(
                                event = prelistEvent.event,
                                ticketGroupId = prelistEvent.ticketGroupId,
                                ticketIds = prelistEvent.ticketIds,
                                pricing = prelistEvent.pricing,
                                status = BulkUserListingStatus.PENDING_CREATION,
                                listingId = listing?.id,
                                partyDetails = prelistEvent.partyDetails,
                                hasBeenViewed = prelistEvent.hasBeenViewed,
                                availablePricingStrategyTypes = prelistEvent.availablePricingStrategyTypes,
                                defaultPricingStrategy = prelistEvent.defaultPricingStrategy,
                            )
                        }

                        else -> error(
                            "Received listing creation success message on an event that's not in summary state: $prelistEvent"
                        )
                    }
                },
            )

            // The polling target is chosen from the batch id computed above.
            val pollingCommand = when {
                // An empty batch id is treated like a missing one and falls through to per-listing
                // polling.
                !batchId.isNullOrEmpty() -> {
                    // Polling stays valid for one minute
                    val validityDate = Date(currentTimeMillis() + 60_000L)
                    // isNullOrEmpty lets batchId smart-cast to non-null here. numListings comes
                    // from the response size, not from the prelist events.
                    effects.startPollingForBulkListingStatusUpdates(
                        bulkListingId = batchId,
                        numListings = listingsStatus.totalListings,
                        pollUntil = validityDate,
                    )
                }

                else -> {
                    // This branch uses the same one-minute window as the batch branch.
                    val validityDate = Date(currentTimeMillis() + 60_000L)

                    // Polling here covers every listing id in the response, copied into an
                    // ArrayList.
                    effects.startPollingForStatusUpdates(
                        listingIds = ArrayList(response.listings.map { it.id }),
                        pollUntil = validityDate,
                    )
                }
            }

            // Insertion order fixes the effect order: polling, then submit tracking, then
            // smart-pricing events in prelist order.
            val commands = buildList {
                add(pollingCommand)

                add(
                    trackerEffects.trackSubmitListingsSubmit(
                        origin = newState.args.uiOrigin,
                        selections = newState.preferences.selections,
                        listings = ArrayList(newState.preferences.params.eligiblePayoutMethodTypes),
                        prelistEvents = newState.prelistEvents.filterIsInstance<ForListing>(),
                    )
                )

                // The map above turns every surviving event into Initial, so this filter selects
                // every event whose strategy is smart pricing.
                newState.prelistEvents
                    .filterIsInstance<Initial>()
                    .filter { it.pricing.pricingStrategyType == PricingStrategyType.SMART_PRICING }
                    .forEach { prelistEvent ->
                        val prices = prelistEvent.pricing.price
                        // Inside forEach, return@forEach only skips the current event. Events
                        // without a recommendation emit no smart-pricing effect, and the loop
                        // continues.
                        val recommendedPrice = prelistEvent.pricing.recommendedPrice.withRecommendationOrNull()
                            ?: return@forEach

                        // The fee is the Total line item's unit price multiplied by the selected
                        // quantity; a unit price of 25.00 and a quantity of 4 give 100.00. Without
                        // a Total line item, or without a unit price, the fee is zero.
                        val eventFee = prelistEvent.pricing.lineItems
                            .find { lineItem -> lineItem.role == LineItemRole.Total }
                            ?.unitPrice
                            ?.multiply(newState.preferences.selections.quantity.toBigDecimal())
                            ?: BigDecimal.ZERO

                        // Events that got no matching listing in the response are skipped, because
                        // tracking needs a listing id.
                        val listingId = prelistEvent.listingId
                            ?: return@forEach

                        // secondPrice is null when the event's price is null. The quantity is the
                        // same selection used in the fee above.
                        add(
                            trackerEffects.trackSmartPricingListingSubmit(
                                args = newState.args,
                                eventId = prelistEvent.event.id,
                                listingId = listingId,
                                firstPrice = eventFee,
                                secondPrice = prices?.toBigDecimal(),
                                quantity = newState.preferences.selections.quantity.toLong(),
                                thirdPrice = recommendedPrice.recommendedPrice.toBigDecimal(),
                                lever = when (prelistEvent.pricing.riskPreference) {
                                    // Risk preferences map one-to-one onto tracker levers, with
                                    // MEDIUM sent as MED. The when must cover every preference
                                    // value.
                                    BulkSmartPricingRiskPreference.HIGH -> TsmEnumSellSmartPricingSmartPricingLever.HIGH
                                    BulkSmartPricingRiskPreference.MEDIUM -> TsmEnumSellSmartPricingSmartPricingLever.MED
                                    BulkSmartPricingRiskPreference.LOW -> TsmEnumSellSmartPricingSmartPricingLever.LOW
                                },
                                prices = newState.smartPricingAnalyticsPrices(prelistEvent),
                            )
                        )
                    }
            }

            // All collected effects are returned together with the new state as a single batch.
            return newState to batch(commands)
        }
    }
}
