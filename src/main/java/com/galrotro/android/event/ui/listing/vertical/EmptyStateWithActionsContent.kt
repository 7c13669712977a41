/*
 * Replays an EmptyStateWithActions call on the captured list, using the arguments fixed at
 * construction, so that the call can run again as a Function2 of a Composer and flags.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class EmptyStateWithActionsContent(val `$list`: EventListingsList, val `$title`: String, val `$message`: String, val `$actionLabel`: String, val `$onAction`: () -> Unit, val `$secondaryLabel`: String?, val `$onSecondaryAction`: (() -> Unit)?, val `$showSecondary`: Boolean, val `$listings`: OnCloseSelectedMarkerListings?, val `$$changed`: Int, defaultFlags: Int) :
    Function2<Composer?, Int, Unit> {
  /**
   * toByte keeps only the low 8 bits of defaultFlags, so a mask of 3 reaches the call as 3.
   */
  val `$$default`: Byte = defaultFlags.toByte()

  override fun invoke(composer: Composer?, changed: Int) {
    // The changed argument passed to invoke is not read. Bit 0 is set on the stored flags before
    // updateChangedFlags normalizes them, so 6 becomes 7.
    val tmp0 = `$$changed` or 1
    val tmp1 = updateChangedFlags(tmp0)
    `$list`.EmptyStateWithActions(`$title`, `$message`, `$actionLabel`, `$onAction`, `$secondaryLabel`,
            `$onSecondaryAction`, `$showSecondary`, `$listings`, composer, tmp1, `$$default`.toInt())
  }
}
