/*
 * Zero-argument action that hands its stored event to the share function it was built with.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem

internal class EventShareAction(private val share: (Any?) -> Any?, private val event: BrowseEventItem) : Function0<Unit> {
  override fun invoke() {
      share(event)
  }
}
