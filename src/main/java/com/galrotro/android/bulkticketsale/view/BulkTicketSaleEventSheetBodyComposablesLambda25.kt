package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class BulkTicketSaleEventSheetBodyComposablesLambda25(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val modifier: Modifier,
  val color: Color,
  val dashWidth: Float,
  val gapWidth: Float,
  val lineThickness: Float,
  // Not used; the call always passes fixed flags
  changed: Int,
) : Function2<Composer, Int, Unit> {
  public override fun invoke(p1: Composer, p2: Int) {
    // The fixed value is used whatever the captured changed value or p2 was. Only the composer
    // comes from the caller.
    composables.DashedLine_Yc2jOKI(

      modifier,
      color,
      dashWidth,
      gapWidth,
      lineThickness,
      p1,
      updateChangedFlags(196609),
    )
  }
}
