/*
 * Holds what a bulk ticket sale event screen is built from: an event count, an editing flag,
 * tutorial overlay props and an async holder. The nested AsyncData groups the per-event props list
 * with the callbacks the screen invokes for taps, selections and items being shown, so that user
 * actions are reported back through plain lambdas.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.props.SmartPriceDisplay.CurrentMarketPrice
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps
import kotlinx.collections.immutable.ImmutableList

/**
 * asyncProps is star-projected in both type arguments, so its types are not fixed here and readers
 * must check or cast to use its contents.
 */
data class BulkTicketSaleEventScreenProps(
    val asyncProps: AsyncProps<*, *>,
    val eventCount: Int,
    val isEditingListing: Boolean,
    val smartPricingTutorialOverlayProps: SmartPricingTutorialOverlayProps,
) {

    /**
     * Callbacks name their target by different keys (eventId, sellerListingId, eventIndex or
     * eventKey), so each call must pass the matching value; onSmartPricingToggleShown also reports
     * whether smart pricing is selectable.
     */
    data class AsyncData(
        val eventsProps: ImmutableList<BulkTicketSaleEventProps>,
        val onEventShown: (eventId: Int) -> Unit,
        val onUserTappedEditSettings: (sellerListingId: Int) -> Unit,
        val onUserTappedEditPrice: (sellerListingId: Int) -> Unit,
        val onUserTappedDisclaimer: () -> Unit,
        val onUserTappedSummary: (eventId: Int) -> Unit,
        val onUserToggledPayoutDetails: (eventId: Int) -> Unit,
        val onPriceSheetShown: (eventIndex: Int) -> Unit,
        val bottomSheetState: BulkTicketSaleBottomSheetState,
        val onSmartPricingInfoTapped: () -> Unit,
        val onSmartPricingTutorialLearnMoreTapped: () -> Unit,
        val onApproximateOpeningPriceInfoTapped: () -> Unit,
        val onCurrentMarketPriceInfoTapped: (CurrentMarketPrice) -> Unit,
        val onSetPriceFloorTapped: () -> Unit,
        val onPricingModeSelected: (
            eventKey: Int,
            pricingMode: PricingStrategyType,
        ) -> Unit,
        val onRiskPreferenceSelected: (
            eventKey: Int,
            riskPreference: BulkSmartPricingRiskPreference,
        ) -> Unit,
        val onSmartPricingToggleShown: (
            eventKey: Int,
            isSmartPricingSelectable: Boolean,
        ) -> Unit,
        val onSmartPricingDefaultedTooltipShown: () -> Unit,
    )
}
