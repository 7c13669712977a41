/*
 * Turns a finished pricing-strategy update into listing state. It requires a loaded model,
 * rebuilds every prelist event as an initial listing entry marked active, and sets the listings
 * status to a successful result. The rebuilt list is stored in the returned model and also handed
 * to the tracker effect, so the tracked listings match the new state. When the model has no
 * listing, the state still changes but no tracking effect is emitted.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public interface PendingUpdatePricingStrategyCompleteUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Pending.UpdatePricingStrategyComplete, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Pending.UpdatePricingStrategyComplete): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PendingUpdatePricingStrategyCompleteUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.Pending.UpdatePricingStrategyComplete,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // Any state other than Loaded throws IllegalStateException through error, so this
            // message must arrive only after loading has finished.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to handle update pricing strategy complete on a non-loaded model")
            }
            val pricingStrategyTypeList = model.prelistEvents.map {
                // Every prelist event is expected to require a price at this point
                val pricing = it.pricing
                // A single event without a required price aborts the whole reduction with an
                // exception, so no partially converted list is ever produced.
                if (pricing !is BulkTicketSaleModel.EventPricing.PriceRequired) {
                    error("Pricing required for prelist event $it")
                }
                // Each entry is stamped ACTIVE and gets the model's listing display id, which is
                // null for every entry when there is no listing. The remaining fields carry over
                // from the source event.
                BulkTicketSaleModel.PrelistEvent.ForListing.Initial(
                    event = it.event,
                    ticketGroupId = it.ticketGroupId,
                    ticketIds = it.ticketIds,
                    pricing = pricing,
                    status = BulkUserListingStatus.ACTIVE,
                    listingId = model.listing?.displayId,
                    partyDetails = it.partyDetails,
                    hasBeenViewed = it.hasBeenViewed,
                    availablePricingStrategyTypes = it.availablePricingStrategyTypes,
                    defaultPricingStrategy = it.defaultPricingStrategy,
                )
            }
            val updatedModel = model.copy(
                prelistEvents = pricingStrategyTypeList,
                listingsStatus = BulkTicketSaleModel.Loaded.ListingsStatus.Results.Successful,
            )
            // When there is no listing id, the elvis with return exits early with the already
            // updated model and none(). Tracking is skipped, but the successful status still
            // applies. The tracker receives an ArrayList copy of the new list.
            return updatedModel to trackerEffects.trackUpdateListingSuccess(
                listingId = model.listing?.displayId ?: return updatedModel to none(),
                selections = model.preferences.selections,
                listings = ArrayList(pricingStrategyTypeList),
            )
        }
    }
}
