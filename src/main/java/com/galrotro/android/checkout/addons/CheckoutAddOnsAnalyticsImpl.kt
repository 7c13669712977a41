package com.galrotro.android.checkout.addons

import com.galrotro.android.analytics.Analytics
import com.galrotro.java.tracker.TsmCheckoutSectionEdit

class CheckoutAddOnsAnalyticsImpl(
    val analytics: Analytics,
) : CheckoutAddOnsAnalytics {

    var clickId: Long? = null

    fun quantityChanged(state: QuantitySelectionState) {

        // The order is not sequential: EDITED sends 2 and UNSELECTED sends 3.
        val selectionType = when (state) {
            QuantitySelectionState.ADDED -> 1
            QuantitySelectionState.UNSELECTED -> 3
            QuantitySelectionState.RESELECTED -> 4
            QuantitySelectionState.EDITED -> 2
        }

        // click_id is only set when clickId is non-null. Otherwise the event keeps its own
        // default.
        analytics.track(
            TsmCheckoutSectionEdit(12, selectionType).apply { clickId?.let { click_id = it } }
        )
    }
}
