/*
 * Handles a manual price edit for one event in the pricing sheet of a loaded model. The edited
 * entry is rebuilt from the current one with the new price and swapped into a copy of the event
 * list, and the model is copied with that list. Two effects are then batched. One sends the
 * updated pricing with the current quantity, payout method, listing and display currency. The
 * other records the price interaction. An unchanged price returns the model as it was with no
 * effect, and a model that is not loaded ends in an exception.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.java.tracker.TsmEnumSellPriceItemType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import kotlinx.collections.immutable.persistentListOf
import oolong.effect.batch
import oolong.effect.none

/**
 * Function interface, so a lambda can stand in for the reducer; invoke takes the current model and
 * the edit message and returns the next model paired with the effect to run.
 */
internal fun interface PricingSheetUserEditedPriceUpdateReducer : UpdateReducer<BulkTicketSaleMessage.PricingSheet.UserEditedPrice, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PricingSheet.UserEditedPrice): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>>

    /**
     * Keeps only the two effect sources it is built with and holds no state between calls, so one
     * instance can serve every edit.
     */
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : PricingSheetUserEditedPriceUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.PricingSheet.UserEditedPrice
        ): Pair<BulkTicketSaleModel, oolong.Effect<BulkTicketSaleMessage>> {
            // The smart cast to Loaded is what lets the rest of this block read prelistEvents,
            // preferences, listing and args.
            return if (model is BulkTicketSaleModel.Loaded) {
                val eventPrelistIndex = message.eventIndex
                // Plain index access, so an eventIndex outside the list throws
                // IndexOutOfBoundsException rather than being ignored.
                val eventPrelist = model.prelistEvents[eventPrelistIndex]
                val originalPrice = eventPrelist.pricing.price

                val newPrice = message.price

                // No effect to send if the price hasn't changed
                if (originalPrice == newPrice) {
                    model to none()
                } else {
                    // The entry is always rebuilt as ForPricing with PriceOptional, whatever its
                    // previous type. price and userManualPrice both take the new value, lineItems
                    // are emptied. Every other pricing field is carried
                    // over.
                    val newPricing = BulkTicketSaleModel.PrelistEvent.ForPricing(
                        event = eventPrelist.event,
                        ticketGroupId = eventPrelist.ticketGroupId,
                        ticketIds = eventPrelist.ticketIds,
                        pricing = BulkTicketSaleModel.EventPricing.PriceOptional(
                            lineItems = persistentListOf(),
                            originallyPaidPrice = eventPrelist.pricing.originallyPaidPrice,
                            originallyPaidPriceCollection = eventPrelist.pricing.originallyPaidPriceCollection,
                            pricePerTicketMode = eventPrelist.pricing.pricePerTicketMode,
                            price = newPrice,
                            minPrice = eventPrelist.pricing.minPrice,
                            maxPrice = eventPrelist.pricing.maxPrice,
                            recommendedPrice = eventPrelist.pricing.recommendedPrice,
                            userManualPrice = newPrice,
                            pricingStrategyType = eventPrelist.pricing.pricingStrategyType,
                            riskPreference = eventPrelist.pricing.riskPreference,
                            minSmartPriceFloor = eventPrelist.pricing.minSmartPriceFloor,
                            maxSmartPriceFloor = eventPrelist.pricing.maxSmartPriceFloor,
                            selectedSmartPriceFloor = eventPrelist.pricing.selectedSmartPriceFloor,
                            currentSmartPrice = eventPrelist.pricing.currentSmartPrice,
                            sgiqPricing = eventPrelist.pricing.sgiqPricing,
                        ),
                        partyDetails = eventPrelist.partyDetails,
                        hasBeenViewed = eventPrelist.hasBeenViewed,
                        availablePricingStrategyTypes = eventPrelist.availablePricingStrategyTypes,
                        defaultPricingStrategy = eventPrelist.defaultPricingStrategy
                    )
                    // Works on a mutable copy so the list inside the incoming model is not
                    // changed. With three events and eventIndex 1, entries 0 and 2 stay as they
                    // were and only entry 1 is replaced.
                    val updatedPricedEvents = model.prelistEvents.toMutableList()
                    updatedPricedEvents.set(index = eventPrelistIndex, element = newPricing)
                    val newModel = model.copy(
                        prelistEvents = updatedPricedEvents
                    )

                    // The pricing update gets the new list. The tracker gets model.prelistEvents,
                    // which is the list from before the edit, together with the edited position.
                    newModel to batch(
                        arrayOf(
                            effects.updatePrelistPricing(
                                quantity = model.preferences.selections.quantity,
                                selectedPayoutMethodTypeId = model.preferences.selections.payoutMethodType?.id,
                                prelistEvents = updatedPricedEvents,
                                listing = model.listing,
                                selectedCurrencyCode = model.preferences.selections.displayCurrency,
                            ),
                            trackerEffects.trackPriceInteraction(
                                itemType = TsmEnumSellPriceItemType.EDIT_PRICE,
                                args = model.args,
                                listings = model.prelistEvents,
                                position = message.eventIndex,
                                selections = model.preferences.selections,
                            ),
                        ).asIterable()
                    )
                }
            } else {
                // Any model other than Loaded throws IllegalStateException, so this message must
                // only be sent after loading has finished.
                error("Attempted to edit price on a non-loaded model")
            }
        }

        // Each invoke builds a fresh Impl and calls both factories to get new effect instances.
        class MetroFactory(
            private val effects: BulkTicketSaleEffects.MetroFactory,
            private val trackerEffects: BulkTicketSaleTrackerEffects.MetroFactory,
        ) : Provider<PricingSheetUserEditedPriceUpdateReducer> {

            override operator fun invoke(): PricingSheetUserEditedPriceUpdateReducer = Impl(
                effects = effects(),
                trackerEffects = trackerEffects(),
            )
        }
    }
}
