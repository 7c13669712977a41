/*
 * Builds the smart pricing tutorial overlay props for any model state. Visibility is read from the
 * model's tutorial flag, and each callback only dispatches messages. Some callbacks send several
 * messages in a fixed order, and each of those paths includes the tutorial dismissal.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.sales.PricingStrategyType
import dev.zacsweers.metro.Inject

/**
 * Contract for mapping the model and dispatch to overlay props; BulkTicketSaleViewReducer calls it
 * for the event screen.
 */
public interface SmartPricingTutorialOverlayViewReducer {

    /**
     * Takes the full model rather than a loaded one, so the overlay can be built while loading or
     * failed.
     */
    operator fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): SmartPricingTutorialOverlayProps

    /**
     * Needs no dependencies.
     */
    public class Impl @Inject constructor() : SmartPricingTutorialOverlayViewReducer {
        /**
         * The callbacks capture this model, so a tap acts on the events as they were at this
         * render.
         */
        override fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): SmartPricingTutorialOverlayProps {
            // Learn more always asks for the turn-on button. The event screen asks for it only
            // when some event could still switch.
            return SmartPricingTutorialOverlayProps(
                shouldShow = model.shouldShowSmartPricingTutorial,
                // Trying smart pricing switches every event that offers it, then closes the
                // tutorial.
                onTrySmartPricing = {
                    model.loadedOrNull()?.prelistEvents?.forEachIndexed { eventIndex, event ->
                        if (PricingStrategyType.SMART_PRICING in event.availablePricingStrategyTypes) {
                            // When the model is not loaded, no mode messages are sent and only the
                            // dismissal goes out.
                            dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(PricingStrategyType.SMART_PRICING, eventIndex))
                        }
                    }
                    dispatch(BulkTicketSaleMessage.TutorialDismissed)
                },
                onLearnMore = {
                    dispatch(BulkTicketSaleMessage.TutorialDismissed)
                    dispatch(BulkTicketSaleMessage.UserTappedSmartPricingInfo(showTurnOnButton = true))
                },
                onMaybeLater = { dispatch(BulkTicketSaleMessage.TutorialDismissed) },
                onShown = { dispatch(BulkTicketSaleMessage.SmartPricingTakeoverShown) },
                onTakeoverClicked = { dispatch(BulkTicketSaleMessage.UserTappedSmartPricingTakeover(it)) },
                onLearnMoreClicked = { dispatch(BulkTicketSaleMessage.UserTappedSmartPricingFaq) },
            )
        }
    }
}
