/*
 * Holds the clear-filters callback so that FiltersHasNoListings can be called again on a given
 * composer. The stored changed value gets its lowest bit set and is passed through
 * updateChangedFlags.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class FiltersHasNoListingsContentLambda(
  private val list: ComposeVerticalListingsList,
  private val onClearFiltersClicked: () -> Unit,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      FiltersHasNoListings(onClearFiltersClicked, composer, updateChangedFlags(changed or
          0b0001))
    }
  }
}
