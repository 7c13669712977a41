/*
 * Builds the effect that reports a modal show of type NFL_AUTHENTICATED from the performer origin,
 * tagged with the given page view id.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmModalShow

import kotlinx.coroutines.CoroutineScope

internal fun VerifiedPerformerEffects.trackOnModalShowAction(
  pageViewId: String,
): suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Unit = {
  tracker.track(
    TsmModalShow(
      TsmEnumModalShowModalType.NFL_AUTHENTICATED
    ).apply {
      ui_origin = TsmEnumModalShowUiOrigin.PERFORMER
      // This is the raw string that the caller unwraps from PageViewId.
      page_view_id = pageViewId
    }
  )
}
