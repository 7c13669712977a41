/*
 * Decides whether to show the smart pricing tutorial and whether to open the pricing sheet
 * upfront, then sends both flags in one PricingOnboardingResolved message. Only the first prelist
 * event is consulted.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.PricingStrategyType

internal class BulkTicketSaleResolvePricingOnboarding(
    private val model: BulkTicketSaleModel.Loaded,
    private val effects: BulkTicketSaleEffects,
    private val upfrontSheetCandidate: Boolean,
) {

    suspend operator fun invoke(sendMessage: (BulkTicketSaleMessage) -> Unit) {
        val firstEvent = model.prelistEvents.firstOrNull()
        val hasSeenTutorial = effects.tutorialRepository.hasSmartPricingTutorialBeenViewed()

        // With no first event the list is empty, so supportsSmartPricing is false and no tutorial
        // is shown.
        val supportsSmartPricing = (firstEvent?.availablePricingStrategyTypes ?: emptyList())
            .contains(PricingStrategyType.SMART_PRICING)

        // Example: tutorial unseen, SMART_PRICING available, default is another strategy gives
        // true; if SMART_PRICING is already the default, it gives false.
        val shouldShowTutorialDialog = !hasSeenTutorial &&
                supportsSmartPricing &&
                firstEvent?.defaultPricingStrategy != PricingStrategyType.SMART_PRICING

        // Tutorial takes precedence over opening the pricing sheet eagerly.
        val shouldOpenSheetEagerly = upfrontSheetCandidate && !shouldShowTutorialDialog

        sendMessage(
            BulkTicketSaleMessage.PricingOnboardingResolved(
                shouldShowTutorial = shouldShowTutorialDialog,
                shouldShowUpfrontSheet = shouldOpenSheetEagerly,
            ),
        )
    }
}
