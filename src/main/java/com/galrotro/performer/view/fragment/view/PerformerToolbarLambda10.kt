package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda10(
  val `$iconRes`: Int,
  val `$label`: String,
  val `$onClick`: Function0<Unit>,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The default mask is kept as a Byte, so only its low 8 bits reach ToolbarActionButton after
   * toInt().
   */
  val `$default`: Byte

  init {
    this.`$default` = `$default`.toByte()
  }

  override fun invoke(p0: Composer, p1: Int) {
    PerformerToolbarKt.ToolbarActionButton(`$iconRes`, `$label`, `$onClick`, `$modifier`,
        p0, RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
        `$default`.toInt())
  }
}
