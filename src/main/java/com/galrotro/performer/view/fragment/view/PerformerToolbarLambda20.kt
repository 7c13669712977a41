package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda20(
  val `$subject`: PerformerBackgroundTraditionalState.PerformerImage,
  val `$alpha`: Float,
  val `$scrolledAmount`: Float,
  val `$modifier`: Modifier,
  val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Re-runs PerformerBackgroundImage with the captured image, alpha and scroll amount, forcing bit
   * 0 of the changed mask.
   */
  override fun invoke(p0: Composer, p1: Int) {
    PerformerToolbarKt.PerformerBackgroundImage_942rkJo(`$subject`, `$alpha`,
        `$scrolledAmount`,
        `$modifier`, p0,
        RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
  }
}
