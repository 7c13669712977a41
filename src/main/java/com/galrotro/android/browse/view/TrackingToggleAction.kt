/*
 * A tracking toggle callback that, when invoked, passes its stored event to the handler.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem

internal class TrackingToggleAction(private val onTrackingToggled: (BrowseEventItem) -> Unit, private val event: BrowseEventItem) : Function0<Unit> {
  override fun invoke() {
    onTrackingToggled(event)
  }
}
