/*
 * Handles the user's tap to create listings on a loaded bulk sale model. It asks the injected
 * effects object for the listing-creation effect, built from the model's prelist events, its
 * preference params and selections, and the payout method chosen in the message. It then marks the
 * listings status as submitting and batches that effect with analytics. The analytics are one
 * sell-button-clicked event for the whole submission, plus one smart pricing attempt event for
 * each prelist event priced by smart pricing.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded.ListingsStatus.Pending.SubmittingListings
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellButtonActivityType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingLever
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch

public interface UserTappedCreateListingsUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.UserTappedCreateListings, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.UserTappedCreateListings): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    public class Impl @Inject constructor(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserTappedCreateListingsUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.UserTappedCreateListings,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            // The error call throws an IllegalStateException, so this message must only be sent
            // once the model is loaded. Past this check, the model is smart-cast to Loaded.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to create listings on a non-loaded model")
            }

            val prelistEvents = model.prelistEvents
            val preferences = model.preferences
            val selections = preferences.selections
            val params = preferences.params

            // The effect is built from the model as it was before the status change below. The
            // payout method type id comes from the message rather than from the model's
            // preferences.
            val effect = effects.createInitialListings(
                selectedPayoutMethodTypeId = message.selectedPayoutMethodTypeId,
                prelistEvents = prelistEvents,
                preferenceParams = params,
                preferenceSelections = selections,
                smartPricingOfferedByTicketGroupId = model.smartPricingOfferedByTicketGroupId,
            )

            // Only listingsStatus changes; every other field of the loaded model, such as the
            // bottom sheet state, is kept as it was.
            val updatedModel = model.copy(
                listingsStatus = SubmittingListings
            )

            // track smart pricing attempts
            val smartPricingAttemptEffects = buildList {
                // For example, with three prelist events of which two use SMART_PRICING, two
                // attempt effects are built, and each reports an eventCount of 2 rather than 3.
                val smartPricingEvents = prelistEvents
                    .filter { it.pricing.pricingStrategyType == PricingStrategyType.SMART_PRICING }
                // Each attempt carries that event's own risk preference lever and analytics
                // prices, so the effects differ only in per-event data.
                smartPricingEvents.forEach { event ->
                    add(
                        trackerEffects.trackSmartPricingAttempt(
                            args = model.args,
                            eventCount = smartPricingEvents.size.toLong(),
                            lever = event.pricing.riskPreference.toTrackingEnum(),
                            prices = model.smartPricingAnalyticsPrices(event),
                        )
                    )
                }
            }

            // The batch lists the creation effect first, then the sell button tracking, then every
            // smart pricing attempt spread from the list. Marketplaces pass through
            // toSet().toList(), which drops duplicates and keeps the order they were first seen
            // in.
            return updatedModel to batch(
                effect,

                // track bulk listing submission
                trackerEffects.trackSellButtonClicked(
                    activityType = TsmEnumSellButtonActivityType.LIST_TICKETS,
                    args = model.args,
                    selections = selections,
                    payoutMethods = params.eligiblePayoutMethodTypes,
                    prelistEvents = prelistEvents,
                    marketplaces = params.userMarketplaces.toSet().toList(),
                ),
                *smartPricingAttemptEffects.toTypedArray(),
            )
        }
    }
}

/**
 * Maps the bulk risk preference to the tracker's lever enum, with MEDIUM becoming MED. Because
 * this when is an expression with no else branch, adding a preference constant will stop
 * compilation until it is mapped here.
 */
private fun BulkSmartPricingRiskPreference.toTrackingEnum(): TsmEnumSellSmartPricingSmartPricingLever =
    when (this) {
        BulkSmartPricingRiskPreference.HIGH -> TsmEnumSellSmartPricingSmartPricingLever.HIGH
        BulkSmartPricingRiskPreference.MEDIUM -> TsmEnumSellSmartPricingSmartPricingLever.MED
        BulkSmartPricingRiskPreference.LOW -> TsmEnumSellSmartPricingSmartPricingLever.LOW
    }
