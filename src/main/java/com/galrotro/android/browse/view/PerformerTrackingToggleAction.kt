/*
 * Zero-argument action that passes its stored performer to props.onPerformerTrackingToggled,
 * keeping the card free of a direct props reference.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.Props

internal class PerformerTrackingToggleAction(private val props: Props.Content, private val performer: BrowsePerformerItem) :
    Function0<Unit> {
  override fun invoke() {
      props.onPerformerTrackingToggled(performer)
  }
}
