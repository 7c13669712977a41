/*
 * Applies the outcome of resolving pricing onboarding to whichever state the screen is in, and
 * always stores whether the smart pricing tutorial should show. Only a loaded model whose message
 * asks for the upfront sheet goes further. It opens the upfront pricing bottom sheet, switches the
 * first event to smart pricing and asks the effects to refresh prelist pricing with the new event
 * list. Every other path returns none() as its effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

public interface PricingOnboardingResolvedUpdateReducer :
    UpdateReducer<BulkTicketSaleMessage.PricingOnboardingResolved, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: BulkTicketSaleMessage.PricingOnboardingResolved): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    public class Impl(
        private val effects: BulkTicketSaleEffects,
    ) : PricingOnboardingResolvedUpdateReducer {
        override fun invoke(
            model: BulkTicketSaleModel,
            message: BulkTicketSaleMessage.PricingOnboardingResolved,
        ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
            val shouldShowTutorial = message.shouldShowTutorial

            // Loading and Error keep only the tutorial flag and emit no effect.
            return when (model) {
                is BulkTicketSaleModel.Loading -> {
                    model.copy(shouldShowSmartPricingTutorial = shouldShowTutorial) to none()
                }
                is BulkTicketSaleModel.Error -> {
                    model.copy(shouldShowSmartPricingTutorial = shouldShowTutorial) to none()
                }
                is BulkTicketSaleModel.Loaded -> {
                    // Without the upfront sheet, a loaded model is handled like the other states:
                    // only the flag changes and no effect runs.
                    if (!message.shouldShowUpfrontSheet) {
                        return model.copy(shouldShowSmartPricingTutorial = shouldShowTutorial) to none()
                    }

                    // The first event defaults to smart pricing when the upfront sheet is shown
                    val newPrelistEvents = model.prelistEvents.mapIndexed { i, forEvent ->
                        if (i == 0 && forEvent is BulkTicketSaleModel.PrelistEvent.ForPricing) {
                            forEvent.copy(
                                pricing = forEvent.pricing.copy(
                                    pricingStrategyType = PricingStrategyType.SMART_PRICING,
                                ),
                            )
                        } else {
                            forEvent
                        }
                    }
                    model.copy(
                        bottomSheetState = BulkTicketSaleBottomSheetState.Event.PricingUpfront,
                        shouldShowSmartPricingTutorial = message.shouldShowTutorial,
                        prelistEvents = newPrelistEvents,
                    ).let {
                        // The pricing refresh reads quantity, payout method id, currency and
                        // listing from the updated model, where the copy left them equal to the
                        // original. It receives the same list that is stored in the state.
                        it to effects.updatePrelistPricing(
                            quantity = it.preferences.selections.quantity,
                            selectedPayoutMethodTypeId = it.preferences.selections.payoutMethodType?.id,
                            prelistEvents = newPrelistEvents,
                            listing = it.listing,
                            selectedCurrencyCode = it.preferences.selections.displayCurrency,
                        )
                    }
                }
            }
        }
    }
}
