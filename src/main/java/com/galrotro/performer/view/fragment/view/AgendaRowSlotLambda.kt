/*
 * Restarts a row wrapper composable with the captured modifier and content slot when Compose
 * recomposes it. Variant 0 restarts AgendaRowContent and any other variant restarts AgendaRowDate.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts AgendaRowContent (variant 0) or AgendaRowDate on recomposition.
internal class AgendaRowSlotLambda(
  val modifier: Modifier,
  val content: ComposableLambdaImpl,
  value: Int,
  val variant: Byte
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (variant.toInt()) {
      0 -> {
        // Both branches force recomposition with bit 1, but they use different base masks, so the
        // two callees are not interchangeable.
        AgendaRowContent(
          modifier,
          content,
          composer,
          updateChangedFlags(54 or 1)
        )
      }
      else -> {
        AgendaRowDate(
          modifier,
          content,
          composer,
          updateChangedFlags(48 or 1)
        )
      }
    }
  }
}
