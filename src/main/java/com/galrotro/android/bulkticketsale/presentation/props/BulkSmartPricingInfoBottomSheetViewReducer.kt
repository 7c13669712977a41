/*
 * Builds the props for the smart pricing info bottom sheet, turning each user action into a
 * message sent to dispatch. Whether the turn-on button shows comes from the current bottom sheet
 * state. The turn-on action reads the model captured when the props were built to decide which
 * events to switch.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.domain.common.model.sales.PricingStrategyType

internal interface BulkSmartPricingInfoBottomSheetViewReducer {

    operator fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): BulkSmartPricingInfoBottomSheetProps

    /**
     * Impl has no dependencies and keeps no state.
     */
    class Impl : BulkSmartPricingInfoBottomSheetViewReducer {
        /**
         * Unlike the settings reducer, this returns props even before the model is loaded. Only
         * the turn-on action needs loaded data, and it does nothing without it.
         */
        override fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): BulkSmartPricingInfoBottomSheetProps {
            return BulkSmartPricingInfoBottomSheetProps(
                // The button shows only when the open sheet asked for it.
                showTurnOnSmartPricingButton = (model.bottomSheetState as? BulkTicketSaleBottomSheetState.Event.SmartPricingInfo)?.showTurnOnButton == true,
                // Turns smart pricing on for every event that offers it and does not use it yet.
                onTurnOnSmartPricing = {
                    model.loadedOrNull()?.prelistEvents?.forEachIndexed { eventIndex, event ->
                        if (event.pricing.pricingStrategyType != PricingStrategyType.SMART_PRICING &&
                            PricingStrategyType.SMART_PRICING in event.availablePricingStrategyTypes
                        ) {
                            // One message is sent for each qualifying event, with its index in
                            // prelistEvents. Example: events 0 and 2 offer smart pricing and event
                            // 2 already uses it, so only index 0 is sent.
                            dispatch(BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode(PricingStrategyType.SMART_PRICING, eventIndex))
                        }
                    }
                },
                onReadFaq = { dispatch(BulkTicketSaleMessage.UserTappedSmartPricingFaq) },
                onShown = { dispatch(BulkTicketSaleMessage.WhatIsSmartPricingShown) },
                onDismissed = { dispatch(BulkTicketSaleMessage.WhatIsSmartPricingDismissed) },
            )
        }
    }
}
