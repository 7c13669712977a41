/*
 * Replays ScrollToTopWhenListingsChangeEffect on the captured list for the captured listings and
 * list state, so the effect can run again as a Function2. The flags come from a fixed constant,
 * not from either changed argument.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.collections.immutable.ImmutableList

class ScrollToTopWhenListingsChangeContent(val `$list`: EventListingsList,
    val `$listings`: ImmutableList<EventListingsList.ListingItemProps>,
    val `$listState`: LazyListState, changed: Int) :
    Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    val tmp0 = updateChangedFlags(385)
    `$list`.ScrollToTopWhenListingsChangeEffect(`$listings`, `$listState`, composer, tmp0)
  }
}
