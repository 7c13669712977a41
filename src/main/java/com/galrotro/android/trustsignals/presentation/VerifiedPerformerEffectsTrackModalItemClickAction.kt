/*
 * Builds the effect that reports a modal item click for the NFL_AUTHENTICATED modal type and
 * GOT_IT item type, from the performer UI origin.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.java.tracker.TsmModalItemClick

import kotlinx.coroutines.CoroutineScope

internal fun VerifiedPerformerEffects.trackModalItemClickAction(): suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Unit = {
  tracker.track(
    TsmModalItemClick(
      TsmEnumModalItemModalType.NFL_AUTHENTICATED,
      TsmEnumModalItemItemType.GOT_IT,
    ).apply {
      // The origin is set after construction, since the constructor takes only the modal and item
      // types.
      ui_origin = TsmEnumModalUiOrigin.PERFORMER
    }
  )
}
