/*
 * Stores the height of each IntSize it receives into a MutableIntState and ignores the width.
 * Either classId takes the same path, and the function returns Unit.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

public class EventIntSizeLambda(
    public val state: MutableIntState,
    public val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val size = p1 as IntSize
        when (classId) {
            0.toByte() -> {

                state.intValue = size.height

            }
            else -> {

                state.intValue = size.height

            }
        }
        return kotlin.Unit
    }
}
