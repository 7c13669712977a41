/*
 * Adapts an agenda matchup row to the two-argument composable call shape the Compose runtime
 * invokes. The constructor used fixes the variant: the two-argument one builds a content slot that
 * can skip when nothing changed, and the one taking an extra Int builds a restart block. Both
 * variants render the same captured row and click callback through AgendaMatchupRowContent, so the
 * runtime can re-run that row on its own.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.performer.presentation.props.AgendaRowProps

// Variant 0 renders the matchup row content slot, variant 1 restarts AgendaMatchupRowContent on recomposition.
internal class AgendaMatchupRowContentLambda : Function2<Composer, Int, Unit> {
  /**
   * Set only by the constructor chosen. It is 1 for the restart path and 0 for the content slot,
   * and invoke reads it to pick a branch.
   */
  val variant: Byte

  val row: AgendaRowProps.NonHeaderRow.MatchupRow

  val onEventClicked: () -> Unit

  /**
   * The changed argument is not stored. The restart branch derives its flags from a constant.
   */
  constructor(row: AgendaRowProps.NonHeaderRow.MatchupRow, onEventClicked: () -> Unit, changed: Int) {
    variant = 1
    this.row = row
    this.onEventClicked = onEventClicked
  }

  constructor(row: AgendaRowProps.NonHeaderRow.MatchupRow, onEventClicked: () -> Unit) {
    variant = 0
    this.row = row
    this.onEventClicked = onEventClicked
  }

  override fun invoke(composer: Composer, changed: Int) {
    when (variant.toInt()) {
      0 -> {
        // The low two bits equal 2 only when the caller reports no change. In that case the
        // composer may skip, and control jumps to skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.performer.view.fragment.view.AgendaMatchupRow.<anonymous>.<anonymous> (PerformerAgendaEventRowComposables.kt:494)")
          }
          AgendaMatchupRowContent(
            row,
            onEventClicked,
            composer,
            0
          )
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // The restart path never checks for skipping itself. The forced flag from
        // updateChangedFlags(1) makes the callee run its body again.
        AgendaMatchupRowContent(
          row,
          onEventClicked,
          composer,
          updateChangedFlags(1)
        )
      }
    }
  }
}
