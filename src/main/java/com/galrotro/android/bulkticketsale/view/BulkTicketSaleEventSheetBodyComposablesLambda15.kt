/*
 * Replays a SeatFeaturesRow call with its stored props, icon, style and modifier when Compose
 * redraws that row.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatFeatureProps

class BulkTicketSaleEventSheetBodyComposablesLambda15(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val props: BulkTicketSaleSeatFeatureProps,
  val iconResId: Int,
  val hasFilledStyle: Boolean,
  val modifier: Modifier,
  changedFlags: Int,
) : Function2<Composer, Int, Unit> {
  // The changed flags are kept narrowed to a short
  val changed: Short = changedFlags.toShort()

  public override fun invoke(p1: Composer, p2: Int) {
    // Only the low sixteen bits of the flags survive, so 0x10004 becomes 4, then 5 once the force
    // bit is set.
    composables.SeatFeaturesRow(

      props,
      iconResId,
      hasFilledStyle,
      modifier,
      p1,
      updateChangedFlags(changed.toInt() or 1),
    )
  }
}
