package com.galrotro.android.browse.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Classes 0 and 1 flag visual text overflow; any other id builds the dispose result of PaginationErrorToast.
class BrowseComposablesLambda35(val state: MutableState<Boolean>, val classId: Byte) : Function1<Any?, Any?> {
  public override fun invoke(arg: Any?): Any? {
    when (classId.toInt()) {
      0 -> {
        // Classes 0 and 1 behave identically. The flag is only ever set to true here and never
        // cleared.
        if ((arg as TextLayoutResult).hasVisualOverflow) {
          state.value = true
        }
        return Unit
      }
      1 -> {
        if ((arg as TextLayoutResult).hasVisualOverflow) {
          state.value = true
        }
        return Unit
      }
      else -> {
        // Wraps the same state in the dispose result of PaginationErrorToast.
        // Leaving the composition reports the toast as hidden.
        return object : DisposableEffectResult {
          override fun dispose() {
            state.value = false
          }
        }
      }
    }
  }
}
