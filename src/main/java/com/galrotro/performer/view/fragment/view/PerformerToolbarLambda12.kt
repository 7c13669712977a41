/*
 * Writes an incoming value into the shared `$state`. Id 1 stores the Int it receives, while id 0
 * and any other id store the height of an IntSize.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

public class PerformerToolbarLambda12(
  val `$state`: MutableIntState,
  val `$classId`: Byte,
) : Function1<Any?, Unit> {
  override fun invoke(p0: Any?) {
    when (this.`$classId`) {
      0.toByte() -> {
        `$state`.intValue = (p0 as IntSize).height
      }
      1.toByte() -> {
        `$state`.intValue = p0 as Int
      }
      else -> {
        `$state`.intValue = (p0 as IntSize).height
      }
    }
  }
}
