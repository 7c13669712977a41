package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import com.galrotro.performer.presentation.props.PerformerScreen

public class PerformerToolbarLambda14(
  val `$screen`: PerformerScreen,
  val `$collapsedFraction`: Float,
  val `$content1`: ComposableLambdaImpl,
  val `$background`: ComposableLambdaImpl,
  val `$background2`: ComposableLambdaImpl,
  val `$content`: ComposableLambdaImpl,
  val `$state`: PerformerToolbarState,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The default mask is stored as a Short. Bits above 16 are lost before it is widened back for
   * the call.
   */
  val `$default`: Short

  init {
    this.`$default` = `$default`.toShort()
  }

  /**
   * Passes every captured argument in the order PerformerToolbar takes them. p1 is unused, and bit
   * 0 is forced into `$changed`.
   */
  override fun invoke(p0: Composer, p1: Int) {
    PerformerToolbarKt.PerformerToolbar_Uww_Ezs(`$screen`, `$collapsedFraction`, `$content1`,
        `$background`, `$background2`, `$content`, `$state`, `$modifier`,
        p0, RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
        `$default`.toInt())
  }
}
