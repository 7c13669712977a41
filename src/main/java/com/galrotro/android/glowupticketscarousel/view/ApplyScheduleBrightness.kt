/*
 * Derives a brightness state from the schedule and applies it to the window; being suspend, it
 * must be called from a coroutine.
 */
package com.galrotro.android.glowupticketscarousel.view

import android.view.Window

import com.galrotro.android.dayofevent.ui.util.applyBrightness
import com.galrotro.android.dayofevent.ui.util.calculateBrightnessState
import com.galrotro.domain.common.model.rally.Schedule

public suspend fun applyScheduleBrightness(
    schedule: Schedule,
    window: Window,
) {
    val state = schedule.calculateBrightnessState()
    window.applyBrightness(state)
}
