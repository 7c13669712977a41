package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda17(
  val `$text`: String,
  val `$modifier`: Modifier,
  `$changed`: Int,
  `$default`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * Both masks are narrowed to Byte and widened back with toInt() in invoke before bit 0 is set.
   */
  val `$changed`: Byte


  val `$default`: Byte

  init {
    this.`$changed` = `$changed`.toByte()
    this.`$default` = `$default`.toByte()
  }

  override fun invoke(p0: Composer, p1: Int) {
    PerformerToolbarKt.PerformerName(`$text`, `$modifier`, p0,
        RecomposeScopeImplKt.updateChangedFlags(`$changed`.toInt() or 1),
        `$default`.toInt())
  }
}
