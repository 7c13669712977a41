/*
 * Restarts one of three shimmer placeholder composables with the captured modifier when Compose
 * recomposes that scope. The variant chooses which one runs.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts one of the placeholder row composables on recomposition.
class AgendaPlaceholderRowLambda(val shimmer: Modifier, value: Int, val variant: Byte) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    when (variant.toInt()) {
      0 -> {
        AgendaRowEventLoading(
          shimmer,
          composer,
          updateChangedFlags(1)
        )
      }
      1 -> {
        AgendaTbdHeaderRow(
          shimmer,
          composer,
          updateChangedFlags(1)
        )
      }
      else -> {
        // Every variant other than 0 and 1 lands here, and it passes a different flag mask than
        // the other two branches.
        AgendaNonHeaderRowLoading(
          shimmer,
          composer,
          updateChangedFlags(433)
        )
      }
    }
  }
}
