/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. Id 0 draws AgendaGradientBackground from a color and a Modifier, and id 1 draws
 * PromotionIcon from an Event.Promotion and a color. The public constructors set the id, and
 * invoke casts `$subject` according to it.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.event.Event

public class PerformerToolbarLambda1 private constructor(
  val `$classId`: Byte,
  val `$color`: Long,
  val `$subject`: Any?,
  val `$changed`: Int,
) : Function2<Composer, Int, Unit> {
  public constructor(promotion: Event.Promotion, color: Long, changed: Int) : this(1, color,
      promotion, changed)

  public constructor(color: Long, modifier: Modifier, changed: Int) : this(0, color, modifier,
      changed)

  override fun invoke(p0: Composer, p1: Int) {
    when (this.`$classId`) {
      0.toByte() -> {
        val modifier = `$subject` as Modifier
        // Both branches OR 1 into the stored changed mask before passing it through
        // updateChangedFlags, so a mask of 4 goes on as 5.
        PerformerToolbarKt.AgendaGradientBackground_3J_VO9M(`$color`, modifier, p0, RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
      }
      else -> {
        val promotion = `$subject` as Event.Promotion
        PerformerAgendaEventRowComposablesKt.PromotionIcon_RPmYEkk(promotion, `$color`, p0, RecomposeScopeImplKt.updateChangedFlags(`$changed` or 1))
      }
    }
  }
}
