/*
 * Records that the SSN requirement modal was shown from the payout form. It passes the
 * SSN_REQUIREMENT modal type and the mapped UI origin to the typed onModalShowAction helper
 * instead of building a property map by hand.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import kotlinx.coroutines.CoroutineScope

internal fun TrackerEffects.trackUserTappedSsnMoreInfo(model: PayoutModel): suspend CoroutineScope.((PayoutMessage) -> Unit) -> Unit = {
    val uiOrigin = when (model.uiOrigin) {
        PayoutUiOrigin.TICKET_SALE -> TsmEnumModalShowUiOrigin.PUBLIC_SALE
        PayoutUiOrigin.SETTINGS -> TsmEnumModalShowUiOrigin.SETTINGS
    }

    (onModalShow as AnalyticsActionTrackerImpl).onModalShowAction(
        TsmEnumModalShowModalType.SSN_REQUIREMENT,
        null,
        uiOrigin,
        null,
    )
}
