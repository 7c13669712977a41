/*
 * Zero-argument action that hands its stored performer to the share function it was built with.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowsePerformerItem

internal class PerformerShareAction(private val share: (Any?) -> Any?, private val performer: BrowsePerformerItem) :
    Function0<Unit> {
  override fun invoke() {
      share(performer)
  }
}
