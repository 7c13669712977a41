/*
 * Calls PerformerName again with the captured text and modifier. The changed and default masks are
 * narrowed to Byte, which keeps only their low 8 bits.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda17(
  val `$text`: String,
  val `$modifier`: Modifier,
  `$changed`: Int,
  `$default`: Int,
) {
  val `$changed`: Byte


  val `$default`: Byte

  init {
    this.`$changed` = `$changed`.toByte()
    this.`$default` = `$default`.toByte()
  }

  @Composable
  operator fun invoke() {
    PerformerName(`$text`, `$modifier`)
  }
}
