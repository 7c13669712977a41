/*
 * Builds an effect that records the buyer-guarantee trust signal being shown from the performer
 * origin.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalShow

import kotlinx.coroutines.CoroutineScope

public fun BuyerGuaranteeEffects.trackTrustSignalShowAction(
    pageViewId: String?,
): suspend CoroutineScope.(dispatch: (BuyerGuaranteeMessage) -> Unit) -> Unit {
    return {
        tracker.track(
            TsmTrustSignalShow(
                TsmEnumTrustSignalUiOrigin.PERFORMER,
                TsmEnumTrustSignalTrustSignal.BUYER_GUARANTEE,
            ).apply {
                // Unlike the dismiss event, this event carries the page view id, and a null id is
                // assigned as null.
                page_view_id = pageViewId
            },
        )
    }
}
