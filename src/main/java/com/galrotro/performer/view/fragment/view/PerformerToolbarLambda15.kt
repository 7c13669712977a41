package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.performer.presentation.props.PerformerInfoProps

public class PerformerToolbarLambda15(
  val `$subject`: Any?,
  val `$collapsedFraction`: Float,
  val `$scrolledAmount`: Float,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  `$default`: Int,
  val `$classId`: Byte,
) : Function2<Composer, Int, Unit> {
  /**
   * Only the low 8 bits of the default mask are kept.
   */
  val `$default`: Byte

  init {
    this.`$default` = `$default`.toByte()
  }

  override fun invoke(p0: Composer, p1: Int) {
    // Id 0 draws the traditional header background. Any other id draws the logo variant. Both get
    // the same fraction, scroll amount, modifier and masks.
    when (this.`$classId`) {
      0.toByte() -> {
        val it = `$subject` as PerformerInfoProps.Header.Traditional
        PerformerToolbarKt.PerformerBackgroundTraditional_DzVHIIc(it, `$collapsedFraction`,
            `$scrolledAmount`, `$modifier`, p0,
            RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
            `$default`.toInt())
      }
      else -> {
        // For a non-zero id `$subject` must be a PerformerLogo, or this cast throws.
        val it = `$subject` as PerformerBackgroundTraditionalState.PerformerLogo
        PerformerToolbarKt.PerformerBackgroundLogo_DzVHIIc(it, `$collapsedFraction`,
            `$scrolledAmount`, `$modifier`, p0,
            RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
            `$default`.toInt())
      }
    }
  }
}
