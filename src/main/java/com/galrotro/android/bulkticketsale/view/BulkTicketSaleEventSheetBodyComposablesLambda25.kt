package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class BulkTicketSaleEventSheetBodyComposablesLambda25(
  val composables: BulkTicketSaleEventSheetBodyComposables,
  val modifier: Modifier,
  val color: Color,
  val dashWidth: Float,
  val gapWidth: Float,
  val lineThickness: Float,
  // Not used; the call always passes fixed flags
  changed: Int,
) {
  @Composable
  operator fun invoke() {
    // The three sizes are dp values; the line thickness is the line's height.
    composables.DashedLine(
      modifier = modifier,
      color = color,
      height = Dp(lineThickness),
      dashWidth = Dp(dashWidth),
      dashGap = Dp(gapWidth),
    )
  }
}
