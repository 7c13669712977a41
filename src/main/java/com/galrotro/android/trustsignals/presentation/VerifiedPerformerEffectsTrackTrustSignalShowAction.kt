/*
 * Builds the effect that reports a trust signal as shown from the performer origin, using the
 * caller's signal type and page view id.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalShow

import kotlinx.coroutines.CoroutineScope

internal fun VerifiedPerformerEffects.trackTrustSignalShowAction(
  trustSignal: TsmEnumTrustSignalTrustSignal,
  pageViewId: String,
): suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Unit = {
  tracker.track(
    TsmTrustSignalShow(
      TsmEnumTrustSignalUiOrigin.PERFORMER,
      trustSignal,
    ).apply {
      // The page view id is set after construction, because the constructor takes only the origin
      // and the signal.
      page_view_id = pageViewId
    }
  )
}
