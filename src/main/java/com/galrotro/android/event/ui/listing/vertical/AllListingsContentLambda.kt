/*
 * Packages one AllListings call with its list, props, list state and both click handlers, so the
 * call can be made again on any composer with the same values.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class AllListingsContentLambda(
    private val list: ComposeVerticalListingsList,
    private val props: EventListingListView.Props.Listings.AllListings,
    private val listState: LazyListState,
    private val onShowFeeItemizationClicked: (Any?) -> Unit,
    private val onListingClickedListener: EventListingListView.OnListingClickedListener,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The Int argument is not read; the flags come from the changed value captured at construction,
   * with its lowest bit set and then passed through updateChangedFlags.
   */
  override fun invoke(composer: Composer, ignored: Int) {
    with(list) {
      AllListings(props, listState, onShowFeeItemizationClicked, onListingClickedListener,
          composer, updateChangedFlags(changed or 0b0001))
    }
  }
}
