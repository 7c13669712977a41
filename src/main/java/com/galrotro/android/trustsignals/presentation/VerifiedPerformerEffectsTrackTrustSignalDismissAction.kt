/*
 * Builds the effect that reports a dismissal of the given trust signal, always from the performer
 * origin; unlike the show event, it carries no page view id.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalDismiss

import kotlinx.coroutines.CoroutineScope

internal fun VerifiedPerformerEffects.trackTrustSignalDismissAction(
  trustSignal: TsmEnumTrustSignalTrustSignal,
): suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Unit = {
  tracker.track(
    TsmTrustSignalDismiss(
      TsmEnumTrustSignalUiOrigin.PERFORMER,
      trustSignal,
    )
  )
}
