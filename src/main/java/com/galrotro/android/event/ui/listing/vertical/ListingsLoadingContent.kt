/*
 * Replays one of two loading composables on the captured list. Tag 0 selects
 * SelectedMarkerListingsLoading, and every other tag selects AllListingsLoading. Both get the same
 * fixed flags, whose low bit is set.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ListingsLoadingContent(val `$list`: EventListingsList,
    val `$isLoading`: Boolean, changed: Int, val `$$tag`: Byte) : Function2<Composer?,
    Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    if (this.`$$tag`.toInt() == 0) {
      `$list`.SelectedMarkerListingsLoading(`$isLoading`, composer,
          updateChangedFlags(0b0110001))
    } else {
      `$list`.AllListingsLoading(`$isLoading`, composer,
          updateChangedFlags(0b0110001))
    }
  }
}
