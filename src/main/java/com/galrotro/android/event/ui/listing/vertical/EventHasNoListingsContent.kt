/*
 * Replays EventHasNoListings on the captured list with the captured filter, reset, map and sort
 * options and their nullable callbacks.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.event.ui.EventUiManagerLambda0
import com.galrotro.android.event.ui.EventUiManagerLambda1

class EventHasNoListingsContent(val `$list`: EventListingsList,
    val `$showFilters`: Boolean, val `$onFilters`: EventUiManagerLambda0?,
    val `$showReset`: Boolean, val `$showMap`: Boolean,
    val `$showSort`: Boolean, val `$onSort`: EventUiManagerLambda1?,
    changed: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    // The flags come from a fixed constant whose low bit is set. Neither the constructor's changed
    // nor the one passed to invoke is read.
    val tmp0 = updateChangedFlags(1572865)
    `$list`.EventHasNoListings(`$showFilters`, `$onFilters`, `$showReset`, `$showMap`, `$showSort`,
            `$onSort`, composer, tmp0)
  }
}
