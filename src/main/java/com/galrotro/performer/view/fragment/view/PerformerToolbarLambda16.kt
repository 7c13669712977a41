/*
 * Replays one of two composables chosen by `$classId`. Id 0 calls PerformerBackgroundPlaceholder
 * and id 1 calls OpponentIndicatorWithoutLogo, and both get `$changed` OR 1 passed through
 * updateChangedFlags.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

public class PerformerToolbarLambda16 private constructor(
  val `$classId`: Byte,
  val `$modifier`: Modifier,
  val `$changed`: Int,
  val `$showLogo`: Boolean,
) : Function2<Composer, Int, Unit> {
  /**
   * Any nonzero default mask becomes true, so 4 gives true and 0 gives false.
   */
  public constructor(modifier: Modifier, changed: Int, default: Int) : this(0, modifier, changed,
      default != 0)

  public constructor(changed: Int, modifier: Modifier, showLogo: Boolean) : this(1, modifier,
      changed, showLogo)

  override fun invoke(p0: Composer, p1: Int) {
    when (this.`$classId`) {
      0.toByte() -> {
        // The flag goes back as 1 or 0, so a default mask of 4 arrives here as 1.
        PerformerToolbarKt.PerformerBackgroundPlaceholder(RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
            if (`$showLogo`) 1 else 0, p0, `$modifier`)
      }
      else -> {
        PerformerAgendaEventRowComposablesKt.OpponentIndicatorWithoutLogo(RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1),
            p0, `$modifier`, `$showLogo`)
      }
    }
  }
}
