/*
 * Zero-argument action that passes its stored event to props.onTrackingToggled, so a card can
 * toggle tracking without capturing props itself.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.list.Props

internal class EventTrackingToggleAction(private val props: Props.Content, private val event: BrowseEventItem) :
    Function0<Unit> {
  override fun invoke() {
      props.onTrackingToggled(event)
  }
}
