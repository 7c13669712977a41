package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda10(
  val `$iconRes`: Int,
  val `$label`: String,
  val `$onClick`: Function0<Unit>,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
) {
  /**
   * The default mask is kept as a Byte, so only its low 8 bits are kept.
   */
  val `$default`: Byte

  init {
    this.`$default` = `$default`.toByte()
  }

  @Composable
  operator fun invoke() {
    ToolbarActionButton(`$iconRes`, `$label`, `$onClick`, `$modifier`)
  }
}
