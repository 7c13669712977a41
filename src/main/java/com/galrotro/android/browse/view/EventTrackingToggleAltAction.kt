/*
 * Zero-argument action with the same behaviour as EventTrackingToggleAction: each call passes the
 * stored event to props.onTrackingToggled.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.list.Props

internal class EventTrackingToggleAltAction(private val props: Props.Content, private val event: BrowseEventItem) :
    Function0<Unit> {
  override fun invoke() {
      props.onTrackingToggled(event)
  }
}
