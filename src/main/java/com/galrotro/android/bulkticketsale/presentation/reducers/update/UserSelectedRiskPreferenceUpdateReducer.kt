/*
 * Handles the user choosing a low, medium or high risk level in the pricing sheet for one prelist
 * event. It recomputes that event's price with the injected risk-change logic, clears its line
 * items, runs the whole event list through applyMarketPrice and stores the result in the loaded
 * model. It then returns a batch of two effects: one updates prelist pricing with the new events
 * and one tracks the lever interaction. Only ForPricing and ForSummary events accept the change,
 * and any other model state or event state throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateNewPriceForRiskChangeLogic
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage.PricingSheet.UserSelectedRiskPreference
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.Loaded
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForListing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForPricing
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel.PrelistEvent.ForSummary
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.applyMarketPrice
import com.galrotro.android.bulkticketsale.presentation.smartPricingAnalyticsPrices
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.java.tracker.TsmEnumSellSmartPricingLeverSmartPricingLever
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import kotlin.Pair
import kotlinx.collections.immutable.persistentListOf
import oolong.Effect
import oolong.effect.batch

/**
 * Processing of [UserSelectedRiskPreference] message
 */
public fun interface UserSelectedRiskPreferenceUpdateReducer :
    UpdateReducer<UserSelectedRiskPreference, BulkTicketSaleMessage, BulkTicketSaleModel> {
    public operator fun invoke(model: BulkTicketSaleModel, message: UserSelectedRiskPreference): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    class Impl @Inject constructor(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
        private val calculateNewPriceForRiskChangeLogic: CalculateNewPriceForRiskChangeLogic,
    ) : UserSelectedRiskPreferenceUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            preference: UserSelectedRiskPreference,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val preferenceValue = preference.riskPreference

            if (model !is Loaded) {
                error("Attempted to select risk preference on a non-loaded model")
            }

            // eventIndex must point into prelistEvents, and an index outside it throws before
            // anything changes; each branch of the when returns the replacement event.
            val updatedPrelistEvent = when (val event = model.prelistEvents[preference.eventIndex]) {
                is ForPricing -> {
                    val currentPricing = event.pricing
                    // When withRecommendationOrNull gives null, the recommended, minimum and
                    // maximum prices are all passed as null.
                    val recommendation = currentPricing.recommendedPrice.withRecommendationOrNull()
                    // hasChangedRiskPreference is true exactly when currentSmartPrice holds no
                    // value; unlike the ForSummary branch, the result is stored directly as the
                    // new price.
                    val price = calculateNewPriceForRiskChangeLogic(
                        recommendedPrice = recommendation?.recommendedPrice,
                        minRecommendedPrice = recommendation?.minRecommendedPrice,
                        maxRecommendedPrice = recommendation?.maxRecommendedPrice,
                        hasChangedRiskPreference = currentPricing.currentSmartPrice.value == null,
                        currentPrice = currentPricing.price,
                        riskPreference = preferenceValue,
                    )
                    // Clears the line items because the price they were computed for is
                    // replaced here.
                    event.copy(
                        pricing = currentPricing.copy(
                            lineItems = persistentListOf(),
                            price = price,
                            riskPreference = preferenceValue,
                        ),
                    )
                }

                is ForSummary -> {
                    val currentPricing = event.pricing
                    val recommendation = currentPricing.recommendedPrice.withRecommendationOrNull()
                    // Takes the same inputs as the ForPricing branch, but a null result from the
                    // logic leaves the summary event's current price in place.
                    val price = calculateNewPriceForRiskChangeLogic(
                        recommendedPrice = recommendation?.recommendedPrice,
                        minRecommendedPrice = recommendation?.minRecommendedPrice,
                        maxRecommendedPrice = recommendation?.maxRecommendedPrice,
                        hasChangedRiskPreference = currentPricing.currentSmartPrice.value == null,
                        currentPrice = currentPricing.price,
                        riskPreference = preferenceValue,
                    ) ?: currentPricing.price
                    // As in the ForPricing branch, line items are cleared and the risk preference
                    // is stored next to the new price.
                    event.copy(
                        pricing = currentPricing.copy(
                            lineItems = persistentListOf(),
                            price = price,
                            riskPreference = preferenceValue,
                        ),
                    )
                }

                is ForListing.Initial -> {
                    // Listing-state events reject the change by throwing IllegalStateException.
                    error("Risk preference should not be selectable during listing states")
                }
            }

            // The edited event goes into a mutable copy of the list, so the model's own list is
            // left as it was. The full list then passes through applyMarketPrice with the model's
            // market price flag, listing and sgiqSelection, and that function's result, not the
            // edited copy, is what the model and both effects receive.
            val updatedPrelistEvents = applyMarketPrice(
                events = model.prelistEvents.toMutableList().apply {
                    set(preference.eventIndex, updatedPrelistEvent)
                },
                flag = model.marketPriceFlag,
                listing = model.listing,
                selection = model.preferences.selections.sgiqSelection,
            )

            val updatedModel = model.copy(prelistEvents = updatedPrelistEvents)

            // Maps the domain preference to the tracker's lever enum; for example, MEDIUM becomes
            // MED. The when has no else branch, so a new preference value will not compile until
            // it is mapped here.
            val lever = when (preferenceValue) {
                BulkSmartPricingRiskPreference.LOW -> TsmEnumSellSmartPricingLeverSmartPricingLever.LOW
                BulkSmartPricingRiskPreference.MEDIUM -> TsmEnumSellSmartPricingLeverSmartPricingLever.MED
                BulkSmartPricingRiskPreference.HIGH -> TsmEnumSellSmartPricingLeverSmartPricingLever.HIGH
            }

            // Quantity, payout method id and display currency come from the old model, which this
            // reducer leaves unchanged there. Analytics prices use updatedModel and the event at
            // the same index, so they reflect the new price.
            return updatedModel to batch(
                listOf(
                    effects.updatePrelistPricing(
                        quantity = model.preferences.selections.quantity,
                        selectedPayoutMethodTypeId = model.preferences.selections.payoutMethodType?.id,
                        prelistEvents = updatedPrelistEvents,
                        listing = model.listing,
                        selectedCurrencyCode = model.preferences.selections.displayCurrency,
                    ),
                    trackerEffects.trackSmartPricingLeverInteract(
                        args = model.args,
                        lever = lever,
                        prices = updatedModel.smartPricingAnalyticsPrices(updatedPrelistEvents[preference.eventIndex]),
                        value = model.listing?.displayId,
                    ),
                ),
            )
        }
    }
}
