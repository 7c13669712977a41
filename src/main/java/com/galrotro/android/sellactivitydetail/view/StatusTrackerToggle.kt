/*
 * Flips a shared Boolean state on each call, so an instance can be passed directly as a click
 * callback.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.MutableState

internal class StatusTrackerToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
