/*
 * Stores the tracking and access-code state with their three callbacks, so that EventHasNoListings
 * can be called again on a given composer.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class EventHasNoListingsContentLambda(
    private val list: ComposeVerticalListingsList,
    private val isTracking: Boolean,
    private val trackEventCallback: () -> Unit,
    private val supportsAccessCodes: Boolean,
    private val isAccessCodeApplied: Boolean,
    private val onShowAccessCodeModalClicked: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      // The two booleans for access codes and the tracking flag are passed as captured, so one
      // instance always redraws the same state; the changed value gets its lowest bit set before
      // updateChangedFlags.
      EventHasNoListings(isTracking, trackEventCallback, supportsAccessCodes, isAccessCodeApplied,
          onShowAccessCodeModalClicked, composer, updateChangedFlags(changed or 0b0001))
    }
  }
}
