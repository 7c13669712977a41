/*
 * Serves as an untyped callback for size, semantics and placement hooks. Each branch casts
 * captured and argument to the types it needs, so a classId paired with the wrong payloads fails
 * with a ClassCastException when invoked.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize

// Several one-argument lambdas share this class; classId selects the one that runs.
public class PerformerToolbarLambda(
  private val classId: Byte,
  private val captured: Any?,
) : (Any?) -> Any? {
  override fun invoke(argument: Any?): Any? {
    when(classId.toInt()) {
      0 -> {
        val state = captured as PerformerToolbarState
        // Keeps only the height and ignores the width.
        state.totalHeightDelegate.intValue = (argument as IntSize).height
        return Unit
      }
      1 -> {
        (captured as (IntSize) -> Unit).invoke(argument as IntSize)
        return Unit
      }
      2 -> {
        (argument as SemanticsPropertyReceiver).contentDescription = captured as String
        return Unit
      }
      else -> {
        // Any classId above 2 places the captured Placeable at the origin within the placement
        // scope.
        with(argument as Placeable.PlacementScope) {
          (captured as Placeable).place(0, 0)
        }
        return Unit
      }
    }
  }
}
