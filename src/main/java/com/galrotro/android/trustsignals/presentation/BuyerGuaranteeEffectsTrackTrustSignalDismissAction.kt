/*
 * Builds an effect that records a dismissal of the buyer-guarantee trust signal from the performer
 * origin. The event takes no page view id, and dispatch is never called.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalDismiss

import kotlinx.coroutines.CoroutineScope

public fun BuyerGuaranteeEffects.trackTrustSignalDismissAction(): suspend CoroutineScope.(dispatch: (BuyerGuaranteeMessage) -> Unit) -> Unit {
    return {
        tracker.track(
            TsmTrustSignalDismiss(
                TsmEnumTrustSignalUiOrigin.PERFORMER,
                TsmEnumTrustSignalTrustSignal.BUYER_GUARANTEE,
            ),
        )
    }
}
