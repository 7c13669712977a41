/*
 * Handles the user picking a display currency on a loaded bulk ticket sale screen. The new
 * currency is written into the model's preference selections, then prices are requested again and
 * the choice is tracked. Selecting the currency already set leaves the model untouched and sends
 * no effects, and any model that is not Loaded throws. The reducer is built by injection with the
 * pricing and tracker effect sources it needs.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

interface SettingsUserSelectedDisplayCurrencyUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency, BulkTicketSaleMessage, BulkTicketSaleModel> {
    /**
     * Declared as an operator so callers can invoke the reducer like a function, with the message
     * type narrowed to the display currency selection.
     */
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    /**
     * Injected implementation: effects builds the repricing request and trackerEffects builds the
     * analytics event, and both are returned as effects rather than run here.
     */
    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SettingsUserSelectedDisplayCurrencyUpdateReducer {
        override fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val selectedCurrency = message.selectedCurrency

            return when (model) {
                is BulkTicketSaleModel.Loaded -> {
                    val selections = model.preferences.selections
                    // Picking the currency already in use returns the same model with none(), so
                    // no repricing request and no tracking event are sent.
                    if (selectedCurrency == selections.displayCurrency) {
                        model to none()
                    } else {
                        val updatedSelections = selections.copy(
                            displayCurrency = selectedCurrency,
                        )

                        val newModel = model.copy(
                            preferences = model.preferences.copy(
                                selections = updatedSelections,
                            ),
                        )

                        // Built from updatedSelections rather than the old ones, so quantity and
                        // payout method go with the new currency; prelistEvents and listing hold
                        // the same values in newModel and model, since only preferences changed.
                        val recalculatePricesEffect = effects.updatePrelistPricing(
                            quantity = updatedSelections.quantity,
                            selectedPayoutMethodTypeId = updatedSelections.payoutMethodType?.id,
                            prelistEvents = newModel.prelistEvents,
                            listing = model.listing,
                            selectedCurrencyCode = selectedCurrency,
                        )

                        val trackEffect = trackerEffects.trackUserSelectedDisplayCurrency(
                            selections = updatedSelections,
                            listings = newModel.prelistEvents,
                            pageType = message.pageType,
                        )

                        // batch returns the repricing effect and the tracking effect together as
                        // one effect.
                        newModel to batch(
                            recalculatePricesEffect,
                            trackEffect,
                        )
                    }
                }

                else -> {
                    // error throws IllegalStateException, so callers must only send this message
                    // once the model is Loaded.
                    error("Attempted to select display currency on a non-loaded model")
                }
            }
        }
    }
}
