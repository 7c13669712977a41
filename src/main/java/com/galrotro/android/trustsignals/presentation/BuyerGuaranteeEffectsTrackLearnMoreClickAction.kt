/*
 * Builds an effect that records a learn-more tap for the buyer-guarantee trust signal. Tracking
 * runs only when the returned suspend lambda is invoked, and dispatch is never called.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalLearnMoreTrustSignal
import com.galrotro.java.tracker.TsmTrustSignalLearnMoreTap

import kotlinx.coroutines.CoroutineScope

public fun BuyerGuaranteeEffects.trackLearnMoreClickAction(): suspend CoroutineScope.(dispatch: (BuyerGuaranteeMessage) -> Unit) -> Unit {
    return {
        tracker.track(
            TsmTrustSignalLearnMoreTap(
                TsmEnumTrustSignalLearnMoreTrustSignal.BUYER_GUARANTEE,
            ),
        )
    }
}
