/*
 * Handles a change of the fee toggle, given whether AIP is on. It first records a price filter
 * tracking event, then sends a fee-choice report when the next event arrives on the controller's
 * event relay, and finally sets the pricing option on the filters controller. Because the report
 * waits for the relay, the pricing option is set before that report is sent.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.maps.helper.PricingOption

internal class PropsPricingReference(
    private val receiver: ComposeListingFiltersController
) : Function1<Boolean, Unit> {

    /**
     * The tracking call comes first, so it is recorded even if a later step throws.
     */
    override fun invoke(isAipOn: Boolean) {
        receiver.trackListingsFiltered(
            TsmEnumEventListingsFilterType.PRICE,
            PricingToggleFilterUpdate(
                isAipOn
            )
        )
        // The fee toggle is reported with where it was changed from: the open filter sheet or the collections bar
        val feeUiOriginType =
            if (receiver.props.isVisible) {
                TsmEnumEventFeeUiOrigin.FILTER_MODAL
            } else {
                TsmEnumEventFeeUiOrigin.COLLECTIONS_BAR
            }
        // Only the first relay event after this toggle is taken, so each toggle sends at most one
        // fee-choice report; the subscription is then handed to the controller's bind.
        val swipeSubscription = receiver
            .eventRelay
            .take(1)
            .subscribe(
                { event ->
                    receiver.dependencies.eventAnalytics.onFeeChoiceChanged(event, isAipOn, feeUiOriginType)
                }
            )
        with(receiver) { swipeSubscription.bind() }
        // true maps to AIP and false to BASE, and selected is always true, so each toggle selects
        // exactly one of the two options.
        receiver
            .dependencies.filtersController
            .setPricingOption(
                option = if (isAipOn) {
                    PricingOption.AIP
                } else {
                    PricingOption.BASE
                },
                selected = true
            )
    }
}
