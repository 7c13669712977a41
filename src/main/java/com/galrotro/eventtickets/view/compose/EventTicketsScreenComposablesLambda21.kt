/*
 * A size-changed callback that converts the measured height in pixels to Dp with the captured
 * density and stores the result in backgroundHeight. Every id runs the same conversion.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class EventTicketsScreenComposablesLambda21 (
    private val `$this_onSizeChanged`: Density,
    private val `$backgroundHeight`: MutableState<Dp>,
    private val id: Byte,
) : Function1<IntSize, Unit> {
  override fun invoke(size: IntSize) {
    when (id) {
      0.toByte() -> {
        val toolbarHeight: Int = size.height
        // toDp divides by the density, so 300 px at density 2.0 gives 150 dp.
        `$backgroundHeight`.value = with(`$this_onSizeChanged`) { toolbarHeight.toDp() }
      }

      1.toByte() -> {
        val toolbarHeight: Int = size.height
        `$backgroundHeight`.value = with(`$this_onSizeChanged`) { toolbarHeight.toDp() }
      }

      else -> {
        val toolbarHeight: Int = size.height
        `$backgroundHeight`.value = with(`$this_onSizeChanged`) { toolbarHeight.toDp() }
      }

    }
  }
}
