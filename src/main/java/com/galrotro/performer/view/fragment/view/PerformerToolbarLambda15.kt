package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.performer.presentation.props.PerformerInfoProps

public class PerformerToolbarLambda15(
  val `$subject`: Any?,
  val `$collapsedFraction`: Float,
  val `$scrolledAmount`: Float,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
  val `$classId`: Byte,
) {
  /**
   * Only the low 8 bits of the default mask are kept.
   */
  val `$default`: Byte

  init {
    this.`$default` = `$default`.toByte()
  }

  @Composable
  operator fun invoke() {
    // Id 0 draws the traditional header background. Any other id draws the logo variant. Both get
    // the same fraction (the title threshold in dp), scroll amount and modifier.
    when (this.`$classId`) {
      0.toByte() -> {
        val header = `$subject` as PerformerInfoProps.Header.Traditional
        PerformerBackgroundTraditional(header, Dp(`$collapsedFraction`),
            `$scrolledAmount`, `$modifier`)
      }
      else -> {
        // For a non-zero id `$subject` must be a PerformerLogo, or this cast throws.
        val logo = `$subject` as PerformerBackgroundTraditionalState.PerformerLogo
        PerformerBackgroundLogo(logo, Dp(`$collapsedFraction`),
            `$scrolledAmount`, `$modifier`)
      }
    }
  }
}
