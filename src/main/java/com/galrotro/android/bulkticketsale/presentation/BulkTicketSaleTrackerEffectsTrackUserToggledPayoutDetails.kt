/*
 * Reports that payout details were shown or hidden as a raw "sell:payout_details:click" event. It
 * maps the visibility flag and the screen's UI origin onto tracker enums and sends their
 * serialized names.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellPayoutDetailsItemType
import com.galrotro.java.tracker.TsmEnumSellPayoutDetailsUiOrigin

internal suspend fun trackUserToggledPayoutDetails(
    effects: BulkTicketSaleTrackerEffects,
    visible: Boolean,
    args: BulkTicketSaleArgs,
) {
    // true maps to SHOW_PAYOUT_DETAILS and false maps to HIDE_PAYOUT_DETAILS.
    val itemType = if (visible) {
        TsmEnumSellPayoutDetailsItemType.SHOW_PAYOUT_DETAILS
    } else {
        TsmEnumSellPayoutDetailsItemType.HIDE_PAYOUT_DETAILS
    }

    // This when has no else branch, so every new UiOrigin value needs its own branch here before
    // the code compiles.
    val uiOrigin = when (args.uiOrigin) {
        UiOrigin.EVENT_TICKET -> TsmEnumSellPayoutDetailsUiOrigin.EVENT_TICKET
        UiOrigin.MY_TICKETS -> TsmEnumSellPayoutDetailsUiOrigin.MY_TICKETS
    }

    // Tracked as a raw analytics action
    val actionTracker: ActionTracker = (effects.onSellPayoutDetailsClickAction as AnalyticsActionTrackerImpl).actionTracker
    // None of these pairs can be null, so all three keys are always sent.
    actionTracker.track(
        ArbitraryTrackerAction(
            listOfNotNull(
                "schema_version" to "1.0.2",
                "item_type" to itemType.serializedName,
                "ui_origin" to uiOrigin.serializedName,
            ).toMap(),
            "sell:payout_details:click",
        )
    )
}
