/*
 * Holds a list and a changed value so that AllListingsLoading can be called again on a given
 * composer. The stored value gets its lowest bit set before updateChangedFlags.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AllListingsLoadingContentLambda(
  private val list: ComposeVerticalListingsList,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      AllListingsLoading(composer, updateChangedFlags(changed or 0b0001))
    }
  }
}
