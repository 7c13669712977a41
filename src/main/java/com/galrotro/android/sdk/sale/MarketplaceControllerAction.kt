/*
 * Wraps one of two side effects as an RxJava Action, keeping the target untyped and casting it
 * only inside run, so a mismatched target throws ClassCastException then.
 */
package com.galrotro.android.sdk.sale

import android.view.View
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier.Companion.automaticRefresh
import io.reactivex.functions.Action

/**
 * Type 0 refreshes the tickets of a [MarketplaceControllerImpl]; any other type hides an [EventPromotionView].
 */
class MarketplaceControllerAction(
    val actionType: Byte,
    val target: Any,
) : Action {
    override fun run() {
        // Every nonzero byte, negatives included, goes to the else branch.
        when (actionType.toInt()) {
            0 -> (target as MarketplaceControllerImpl).ticketUpdateNotifier.automaticRefresh()
            else -> (target as EventPromotionView).visibility = View.GONE
        }
    }
}
