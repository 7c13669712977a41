/*
 * Builds an effect that records the buyer-guarantee modal being shown, with a PERFORMER origin and
 * the caller's page view id.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmModalShow

import kotlinx.coroutines.CoroutineScope

public fun BuyerGuaranteeEffects.trackOnModalShowAction(
    pageViewId: String?,
): suspend CoroutineScope.(dispatch: (BuyerGuaranteeMessage) -> Unit) -> Unit {
    return {
        tracker.track(
            TsmModalShow(
                TsmEnumModalShowModalType.BUYER_GUARANTEE,
            ).apply {
                ui_origin = TsmEnumModalShowUiOrigin.PERFORMER
                // The id is assigned as given, so a null pageViewId leaves page_view_id null.
                page_view_id = pageViewId
            },
        )
    }
}
