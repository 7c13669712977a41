/*
 * Sends a sell:pricing_selection analytics event built by hand as a string map instead of through
 * a typed action. The selected and default pricing strategies and the screen origin are each
 * mapped onto tracker enums. Their serialized names go into the payload with the event id and a
 * fixed schema version.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.TsmEnumSellDefaultPricingType
import com.galrotro.java.tracker.TsmEnumSellItemType
import com.galrotro.java.tracker.TsmEnumSellPricingSelectionUiOrigin

internal fun BulkTicketSaleTrackerEffects.trackPricingSelection(
    eventId: Long,
    selectedPricingStrategy: PricingStrategyType,
    args: BulkTicketSaleArgs,
    defaultPricingStrategy: PricingStrategyType,
) {
    // Only SMART_PRICING counts as smart, and STATIC and UNKNOWN both report as manual. So
    // SMART_PRICING chosen over a STATIC default gives item_type smart and default_pricing_type
    // manual.
    val itemType = when (selectedPricingStrategy) {
        PricingStrategyType.SMART_PRICING -> TsmEnumSellItemType.SMART_PRICING

        PricingStrategyType.STATIC,
        PricingStrategyType.UNKNOWN,
        -> TsmEnumSellItemType.MANUAL_PRICING
    }
    val uiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellPricingSelectionUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellPricingSelectionUiOrigin.MY_TICKETS
    }
    val defaultPricingType = when (defaultPricingStrategy) {
        PricingStrategyType.SMART_PRICING -> TsmEnumSellDefaultPricingType.SMART_PRICING

        PricingStrategyType.STATIC,
        PricingStrategyType.UNKNOWN,
        -> TsmEnumSellDefaultPricingType.MANUAL_PRICING
    }
    // onSellPricingSelectionAction must be an AnalyticsActionTrackerImpl, or this cast throws.
    val actionTracker = (this.onSellPricingSelectionAction as AnalyticsActionTrackerImpl).actionTracker
    actionTracker.track(
        ArbitraryTrackerAction(
            arrayOf(
                "schema_version" to "1.1.1",
                "event_id" to eventId.toString(),
                "item_type" to itemType.serializedName,
                "ui_origin" to uiOrigin.serializedName,
                "default_pricing_type" to defaultPricingType.serializedName,
            ).filterNotNull().toMap(),
            "sell:pricing_selection",
        ),
    )
}
