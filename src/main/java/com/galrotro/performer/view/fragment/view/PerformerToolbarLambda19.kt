/*
 * Replays one of two composables. The agenda constructor sets id 0 and draws
 * PerformerBackgroundAgenda, and the composables constructor sets id 1 and draws Sparkle.
 * `$subject` and `$subjectReference` hold different types for each id, so the casts in invoke hold
 * only when the id matches the constructor that filled them.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.galrotro.android.bulkticketsale.view.smartpricing.SmartPricingTutorialOverlayComposables
import com.galrotro.performer.presentation.props.PerformerInfoProps

public class PerformerToolbarLambda19 private constructor(
  val `$classId`: Byte,
  val `$subject`: Any?,
  val `$collapsedFractionProvider`: Float,
  val `$subjectReference`: Any?,
  val `$changed`: Int,
) {
  public constructor(agenda: PerformerInfoProps.Header.Agenda, collapsedFractionProvider: Float,
      imageContentPadding: PaddingValues, changed: Int) : this(0, agenda,
      collapsedFractionProvider, imageContentPadding, changed)

  /**
   * The modifier goes into `$subjectReference` and the Float value into
   * `$collapsedFractionProvider`, so the arguments are reordered when passed to the primary
   * constructor.
   */
  public constructor(composables: SmartPricingTutorialOverlayComposables, modifier: Modifier,
      value: Float, changed: Int) : this(1,
      composables, value, modifier, changed)

  @Composable
  operator fun invoke() {
    when (this.`$classId`) {
      0.toByte() -> {
        val agenda = `$subject` as PerformerInfoProps.Header.Agenda
        val padding = `$subjectReference` as PaddingValues
        // The agenda branch passes the Float unchanged, while the Sparkle branch wraps it as Dp.
        PerformerBackgroundAgenda(agenda,
            `$collapsedFractionProvider`,
            padding)
      }
      else -> {
        val composables = `$subject` as SmartPricingTutorialOverlayComposables
        val modifier = `$subjectReference` as Modifier
        // Sparkle runs on the captured composables instance, with the stored Float as its size in
        // dp.
        composables.Sparkle(modifier, Dp(`$collapsedFractionProvider`))
      }
    }
  }
}
