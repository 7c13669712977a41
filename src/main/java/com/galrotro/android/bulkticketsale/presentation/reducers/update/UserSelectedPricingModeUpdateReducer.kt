/*
 * Switches the pricing strategy of one prelist event in a loaded bulk sale, then spreads the new
 * mode to later events the user has not viewed yet. The chosen event's price comes from a fallback
 * chain. For static mode the chain is the manual price, the current price unless it is the market
 * price, then the recommendation. For smart mode it is the stored smart price, a price calculated
 * from the risk preference, then the current price. After that, market pricing is re-applied
 * across the whole list. The updated model is returned with a batch of effects: analytics tracking
 * for the toggle, extra show events in smart mode, and a request to refresh prelist pricing with
 * the new event list. A model that is not loaded, or a pricing variant that does not match its
 * event type, makes the reducer throw.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateFallbackPriceForManualModeLogic
import com.galrotro.android.bulkticketsale.listing.core.logic.CalculatePriceForRiskPreferenceLogic
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.CurrentSmartPrice
import com.galrotro.android.bulkticketsale.presentation.applyMarketPrice
import com.galrotro.android.bulkticketsale.presentation.isAtMarketPrice
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.android.bulkticketsale.presentation.logic.ApplySmartPricingInheritanceLogic
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingSmartPricingToggle
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import kotlinx.collections.immutable.persistentListOf
import oolong.Effect
import oolong.effect.batch

/**
 * Reducer contract for the pricing-mode message: from the current model and the message it
 * produces the next model paired with the effect to run.
 */
public interface UserSelectedPricingModeUpdateReducer : UpdateReducer<BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * The risk-preference calculator supplies a smart price when none is stored, and the two
     * effect factories build the tracking effects and the pricing refresh effect returned by
     * invoke.
     */
    @Inject
    public class Impl(
        applySmartPricingInheritanceLogic: ApplySmartPricingInheritanceLogic,
        calculateFallbackPriceForManualModeLogic: CalculateFallbackPriceForManualModeLogic,
        private val calculatePriceForRiskPreferenceLogic: CalculatePriceForRiskPreferenceLogic,
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : UserSelectedPricingModeUpdateReducer {
        // The steps must run in this order: check the model, rebuild the chosen event's pricing,
        // propagate the mode to later events, apply market pricing, then build effects from the
        // final list. message.eventIndex must be a valid position in prelistEvents, or the
        // indexing below throws.
        override fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val eventIndex = message.eventIndex

            // Only the Loaded state carries prelist events. Any other state fails with
            // IllegalStateException instead of returning the model unchanged. After this check,
            // model is smart-cast, so loaded has the Loaded type.
            if (model !is BulkTicketSaleModel.Loaded) {
                error("Attempted to select pricing mode on a non-loaded model")
            }
            val loaded = model

            // args and preferences are only used at the end, to build the tracking effects and the
            // pricing refresh request.
            val prelistEvents = loaded.prelistEvents
            val args = loaded.args
            val preferences = loaded.preferences
            val pricingStrategyType = message.pricingStrategyType
            // The element at eventIndex is cast to PrelistEvent. Any other element type throws
            // ClassCastException here.
            val prelistEvent = prelistEvents[eventIndex] as BulkTicketSaleModel.PrelistEvent

            // Both branches keep the pricing variant the event already has (optional or required)
            // and reset lineItems to empty. The let below then puts the new pricing back into a
            // copy of the event.
            val newPrelistEventUpdate = when (pricingStrategyType) {
                // STATIC and UNKNOWN are handled alike, as manual pricing. Example with no manual
                // price: if the current price 120 is not the market price, it stays 120. If 120
                // was the market price, staticPrice is null and a recommended price of, say, 110
                // is used instead.
                PricingStrategyType.STATIC, PricingStrategyType.UNKNOWN -> {
                    val staticPrice = prelistEvent.pricing.price.takeIf {
                        // If the pricing was currently selected at market price, clear out the price so that we don't think
                        // this is the user manually chosen price
                        !loaded.isAtMarketPrice(prelistEvent)
                    }

                    // Build new static pricing
                    when (val eventPriceModel = prelistEvent.pricing) {
                        is BulkTicketSaleModel.EventPricing.PriceOptional -> {
                            // For optional pricing the chain may end at null, which leaves the
                            // event without a price when there is no manual price, no usable
                            // current price and no recommendation.
                            eventPriceModel.copy(
                                lineItems = persistentListOf(),
                                price = eventPriceModel.userManualPrice ?: staticPrice ?: eventPriceModel.recommendedPrice.withRecommendationOrNull()?.recommendedPrice,
                                pricingStrategyType = pricingStrategyType,
                            )
                        }
                        is BulkTicketSaleModel.EventPricing.PriceRequired -> {
                            // Required pricing cannot hold a null price, so the chain ends at 0
                            // when nothing else is available.
                            eventPriceModel.copy(
                                lineItems = persistentListOf(),
                                price = eventPriceModel.userManualPrice ?: staticPrice ?: eventPriceModel.recommendedPrice.withRecommendationOrNull()?.recommendedPrice ?: 0,
                                pricingStrategyType = pricingStrategyType,
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // Smart mode reuses a stored smart price first. The static branch above leaves
                // currentSmartPrice untouched, so switching back to smart returns the earlier
                // smart price. Only when none is stored is a price derived from the risk
                // preference and the recommendation's low, medium and high values.
                PricingStrategyType.SMART_PRICING -> {
                    when (val eventPriceModel = prelistEvent.pricing) {
                        is BulkTicketSaleModel.EventPricing.PriceOptional -> {
                            val recommendation = eventPriceModel.recommendedPrice.withRecommendationOrNull()
                            // The price prefers a stored smart price, then a price calculated from
                            // the risk preference and the recommendation, then the existing price.
                            // currentSmartPrice is then set to that same price.
                            val smartPrice = eventPriceModel.currentSmartPrice.value ?: calculatePriceForRiskPreferenceLogic(
                                riskPreference = eventPriceModel.riskPreference,
                                mediumPrice = recommendation?.recommendedPrice,
                                lowPrice = recommendation?.minRecommendedPrice,
                                highPrice = recommendation?.maxRecommendedPrice,
                            ) ?: eventPriceModel.price // use current price if unable to calculate
                            eventPriceModel.copy(
                                lineItems = persistentListOf(),
                                price = smartPrice,
                                currentSmartPrice = CurrentSmartPrice(smartPrice),
                                pricingStrategyType = pricingStrategyType,
                            )
                        }
                        is BulkTicketSaleModel.EventPricing.PriceRequired -> {
                            val recommendation = eventPriceModel.recommendedPrice.withRecommendationOrNull()
                            // Same chain as for optional pricing. When there is no recommendation
                            // the calculator receives nulls for all three values, and if it
                            // returns null the current price is kept.
                            val smartPrice = eventPriceModel.currentSmartPrice.value ?: calculatePriceForRiskPreferenceLogic(
                                riskPreference = eventPriceModel.riskPreference,
                                mediumPrice = recommendation?.recommendedPrice,
                                lowPrice = recommendation?.minRecommendedPrice,
                                highPrice = recommendation?.maxRecommendedPrice,
                            ) ?: eventPriceModel.price // use current price if unable to calculate
                            // The chosen value is written to both price and currentSmartPrice, so
                            // a later return to smart mode finds it first in the chain.
                            eventPriceModel.copy(
                                lineItems = persistentListOf(),
                                price = smartPrice,
                                currentSmartPrice = CurrentSmartPrice(smartPrice),
                                pricingStrategyType = pricingStrategyType,
                                riskPreference = eventPriceModel.riskPreference,
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }.let { pricingModel ->
                // Copy pricing info into event
                when (prelistEvent) {
                    is BulkTicketSaleModel.PrelistEvent.ForSummary -> {
                        // ForSummary and ForListing.Initial carry required pricing, and ForPricing
                        // carries optional pricing. The new pricing was built from the event's own
                        // variant, so these casts line up; any other event type throws.
                        prelistEvent.copy(
                            pricing = pricingModel as BulkTicketSaleModel.EventPricing.PriceRequired,
                        )
                    }
                    is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> {
                        prelistEvent.copy(
                            pricing = pricingModel as BulkTicketSaleModel.EventPricing.PriceRequired,
                        )
                    }
                    is BulkTicketSaleModel.PrelistEvent.ForPricing -> {
                        prelistEvent.copy(
                            pricing = pricingModel as BulkTicketSaleModel.EventPricing.PriceOptional,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // The new event is written into a mutable copy of the list, and the map below then
            // derives the final list from that copy.
            val updatedPrelistEvents = prelistEvents
                .toMutableList()
                .apply {
                    // Replacing first means the map sees the rebuilt event at eventIndex and
                    // passes it through unchanged.
                    this[eventIndex] = newPrelistEventUpdate
                }
                .mapIndexed { index, event ->
                    event
                        .takeIf { event.hasBeenViewed }
                        ?: when (index) {
                            // Viewed events are returned by takeIf above and never reach this
                            // when. Example with eventIndex 2 and five unviewed events: indices 0
                            // and 1 hit the range branch and stay as they are, 2 is the rebuilt
                            // event, and only 3 and 4 take the new mode. The range 0..eventIndex
                            // includes eventIndex, but that index is caught by this branch first.
                            eventIndex -> {
                                // The selected event keeps the pricing set above
                                event
                            }
                            in 0..eventIndex -> {
                                // Earlier events are left untouched
                                event
                            }
                            else -> {
                                // update events that haven't been viewed yet
                                val updatedPricing = event.pricing.let { pricing ->
                                    when (pricing) {
                                        is BulkTicketSaleModel.EventPricing.PriceOptional -> {
                                            // An unviewed event already on the chosen mode keeps
                                            // its pricing as it is, including its price and risk
                                            // preference.
                                            if (pricing.pricingStrategyType == pricingStrategyType) {
                                                // No changes
                                                pricing
                                            } else {
                                                // User has changed pricing type but not intentionally viewed this event yet
                                                // so, let's apply the pricing type of the currently selected event
                                                when (pricingStrategyType) {
                                                    // An unviewed event switched to smart mode starts at
                                                    // MEDIUM risk and uses its current price as the
                                                    // smart price; the risk calculator is not called. If
                                                    // the price is null, the CurrentSmartPrice holds
                                                    // null.
                                                    PricingStrategyType.SMART_PRICING -> {
                                                        pricing.copy(
                                                            pricingStrategyType = pricingStrategyType,
                                                            riskPreference = BulkSmartPricingRiskPreference.MEDIUM,
                                                            currentSmartPrice = CurrentSmartPrice(pricing.price),
                                                        )
                                                    }
                                                    else -> {
                                                        // Switching to static here sets the price to the
                                                        // manual price alone, so an event without a manual
                                                        // price ends up with no price.
                                                        pricing.copy(
                                                            pricingStrategyType = pricingStrategyType,
                                                            price = pricing.userManualPrice,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        is BulkTicketSaleModel.EventPricing.PriceRequired -> {
                                            if (pricing.pricingStrategyType == pricingStrategyType) {
                                                // No changes
                                                pricing
                                            } else {
                                                // User has changed pricing type but not intentionally viewed this event yet
                                                when (pricingStrategyType) {
                                                    // Same smart defaults as for optional pricing:
                                                    // MEDIUM risk and the current price as the smart
                                                    // price.
                                                    PricingStrategyType.SMART_PRICING -> {
                                                        pricing.copy(
                                                            pricingStrategyType = pricingStrategyType,
                                                            riskPreference = BulkSmartPricingRiskPreference.MEDIUM,
                                                            currentSmartPrice = CurrentSmartPrice(pricing.price),
                                                        )
                                                    }
                                                    else -> {
                                                        // The price is required here, so when there is no
                                                        // manual price the current price is kept.
                                                        pricing.copy(
                                                            pricingStrategyType = pricingStrategyType,
                                                            price = pricing.userManualPrice ?: pricing.price,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }

                                // Puts the propagated pricing back into a copy of the event, using
                                // the same variant pairing as for the chosen event.
                                when (event) {
                                    is BulkTicketSaleModel.PrelistEvent.ForSummary -> {
                                        event.copy(
                                            pricing = updatedPricing as BulkTicketSaleModel.EventPricing.PriceRequired,
                                        )
                                    }
                                    is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> {
                                        event.copy(
                                            pricing = updatedPricing as BulkTicketSaleModel.EventPricing.PriceRequired,
                                        )
                                    }
                                    is BulkTicketSaleModel.PrelistEvent.ForPricing -> {
                                        event.copy(
                                            pricing = updatedPricing as BulkTicketSaleModel.EventPricing.PriceOptional,
                                        )
                                    }
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                }
                .let { events ->
                    applyMarketPrice(
                        events = events,
                        flag = loaded.marketPriceFlag,
                        listing = loaded.listing,
                        selection = preferences.selections.sgiqSelection,
                    )
                }

            // The list stored here has already passed through applyMarketPrice, using the
            // market-price flag, the listing and the selection. It can therefore differ from the
            // pricing built above for each event, including the chosen one.
            val loadedUpdate = loaded.copy(
                prelistEvents = updatedPrelistEvents,
            )

            // The event is read back from the final list, so analytics see it after propagation
            // and market pricing, not the pricing built earlier.
            val updatedEvent = updatedPrelistEvents[eventIndex] as BulkTicketSaleModel.PrelistEvent

            // Tracking
            val smartPricingAnalyticsPrices = loadedUpdate.smartPricingAnalyticsPrices(
                event = updatedEvent,
            )

            // The tracking effects are collected first. The effect returned by
            // updatePrelistPricing is then appended, built from the final event list and the
            // current quantity, payout method and display currency.
            val effectsList = buildList {
                // STATIC and UNKNOWN both report OFF.
                val smartPricingToggle = if (pricingStrategyType == PricingStrategyType.SMART_PRICING) TsmEnumSellSmartPricingSmartPricingToggle.ON else TsmEnumSellSmartPricingSmartPricingToggle.OFF
                // The interaction event is sent for every switch, in either direction, with prices
                // computed from the updated model.
                add(trackerEffects.trackSmartPricingInteract(args, smartPricingToggle, smartPricingAnalyticsPrices))

                // The lever and price-floor show events are sent only when switching to smart
                // mode.
                if (pricingStrategyType == PricingStrategyType.SMART_PRICING) {
                    add(trackerEffects.trackSmartPricingLeverShow(args, smartPricingAnalyticsPrices))
                    // The event id comes from the event as it was read before this update.
                    add(trackerEffects.trackPriceFloorShow(args, prelistEvent.event.id))
                }
            } + effects.updatePrelistPricing(
                quantity = preferences.selections.quantity,
                selectedPayoutMethodTypeId = preferences.selections.payoutMethodType?.id,
                prelistEvents = updatedPrelistEvents,
                listing = loaded.listing,
                selectedCurrencyCode = preferences.selections.displayCurrency,
            )

            // batch combines the collected effects into one effect, which is returned next to the
            // new model.
            return loadedUpdate to batch(effectsList)
        }
    }
}
