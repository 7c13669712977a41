/*
 * Keeps a performer name and a more-events callback so that EventExpired can be called again on a
 * given composer. The captured changed value gets its lowest bit set and goes through
 * updateChangedFlags, and the Int argument is ignored.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EventExpiredContentLambda(
  private val list: ComposeVerticalListingsList,
  private val performerName: String,
  private val onMoreEventsClicked: () -> Unit,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      EventExpired(performerName, onMoreEventsClicked, composer, updateChangedFlags(changed or
          0b0001))
    }
  }
}
