package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class PerformerToolbarLambda20(
  val `$subject`: PerformerBackgroundTraditionalState.PerformerImage,
  val `$alpha`: Float,
  val `$scrolledAmount`: Float,
  val `$modifier`: Modifier,
  val `$changed`: Int,
) {
  /**
   * Re-runs PerformerBackgroundImage with the captured image, alpha and scroll amount; the scroll
   * amount is the title threshold in dp.
   */
  @Composable
  operator fun invoke() {
    PerformerBackgroundImage(`$subject`, `$alpha`,
        Dp(`$scrolledAmount`),
        `$modifier`)
  }
}
