/*
 * Every call reads or changes the one MutableState given at construction. Reading branches cast
 * its value to a Boolean, LayoutCoordinates, Int or lazy content builder. Writing branches store
 * true, false, null or a bottom sheet value, or flip a Boolean, and the remaining branches run a
 * stored function. Each cast assumes the state holds that type, so a mismatched value throws.
 */
package com.galrotro.android.maps.view

import androidx.compose.foundation.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

// Shared state-reading/-writing lambda; classId selects which operation runs.
@Suppress("UNCHECKED_CAST")
class MapComposablesStateLambda(
  private val state: MutableState<Any?>,
  private val classId: Byte,
) : () -> Any? {

  override fun invoke(): Any? =
    when (classId.toInt()) {
      0 -> state.value as Boolean
      // Builds a new interval content object around the stored list or grid builder on every call.
      1 -> LazyListIntervalContent(state.value as LazyListScope.() -> Unit)
      2 -> LazyGridIntervalContent(state.value as LazyGridScope.() -> Unit)
      // A null state ends in an IllegalStateException rather than a null result.
      3 -> state.value as LayoutCoordinates?
        ?: throwIllegalStateExceptionForNullCheck("Required value was null.")
      4 -> {
        state.value = false
        Unit
      }
      5 -> {
        state.value = true
        Unit
      }
      6 -> {
        state.value = false
        Unit
      }
      7 -> {
        state.value = true
        Unit
      }
      8 -> {
        state.value = false
        Unit
      }
      9 -> {
        state.value = false
        Unit
      }
      10 -> {
        state.value = true
        Unit
      }
      // The safe call makes a null stored function a no-op, unlike branches 26 and 27.
      11 -> {
        (state.value as Function0<*>?)?.invoke()
        Unit
      }
      12 -> {
        state.value = false
        Unit
      }
      13 -> {
        state.value = null
        Unit
      }
      14 -> {
        state.value = true
        Unit
      }
      15 -> {
        state.value = false
        Unit
      }
      16 -> {
        state.value = false
        Unit
      }
      17 -> {
        state.value = true
        Unit
      }
      18 -> {
        state.value = false
        Unit
      }
      19 -> {
        state.value = false
        Unit
      }
      // A null or non-Boolean value fails the cast here, as it does in branch 22.
      20 -> {
        state.value = !(state.value as Boolean)
        Unit
      }
      21 -> {
        state.value = true
        Unit
      }
      22 -> {
        state.value = !(state.value as Boolean)
        Unit
      }
      23 -> {
        state.value = ModalBottomSheetValue.Hidden
        Unit
      }
      24 -> {
        state.value = ModalBottomSheetValue.Expanded
        Unit
      }
      25 -> (state.value as Function0<*>).invoke() as Boolean
      26 -> {
        (state.value as Function0<*>).invoke()
        Unit
      }
      27 -> {
        (state.value as Function0<*>).invoke()
        // Returns true whatever the function itself returned.
        true
      }
      // Truncates toward zero, so a stored 2.9 gives 2.
      28 -> (state.value as Number).toInt()
      else -> {
        // Any classId outside 0 to 28, negative Bytes included, stores true.
        state.value = true
        Unit
      }
    }
}
