/*
 * Wraps a click callback in a remembered lambda that drops clicks arriving within one second of
 * the last accepted one.
 */
package com.galrotro.mytickets.legacy.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    // Last accepted click time in milliseconds; starting at 0 lets the first click through.
    val timingForClicksState = remember { mutableLongStateOf(0L) }

    // Keyed on onClick, so a new callback gets a new lambda while the timestamp state is kept.
    return remember(onClick) {
        {
            val currentClickTiming = System.currentTimeMillis()

            // Ignore clicks that come within a second of the last accepted one
            if ((currentClickTiming - 1000) > timingForClicksState.longValue) {
                timingForClicksState.longValue = currentClickTiming
                onClick()
            }
        }
    }
}
