/*
 * Maps a schedule's brightness window to ON or OFF, and applies that state to a window's
 * brightness.
 */
package com.galrotro.android.dayofevent.ui.util

import android.view.Window

import com.galrotro.domain.common.model.rally.Schedule

import java.util.Date

internal fun Schedule.calculateBrightnessState(): ScheduleBrightnessHelper.ScheduleBrightnessState {
    val brightnessStart = brightnessStartUtc
    val brightnessEnd = brightnessEndUtc
    val now = Date()
    // ON only when both bounds exist and now falls strictly inside them: with start 10:00 and end
    // 12:00, 11:00 gives ON and 12:00 gives OFF.
    val isMonitoringActive = brightnessStart != null &&
        brightnessEnd != null &&
        brightnessStart.before(now) &&
        brightnessEnd.after(now)

    return if (isMonitoringActive) {
        ScheduleBrightnessHelper.ScheduleBrightnessState.ON
    } else {
        ScheduleBrightnessHelper.ScheduleBrightnessState.OFF
    }
}

internal fun Window.applyBrightness(newState: ScheduleBrightnessHelper.ScheduleBrightnessState) {
    val desiredBrightness = when (newState) {
        ScheduleBrightnessHelper.ScheduleBrightnessState.ON -> 1f
        // -1 hands brightness back to the user's preference.
        ScheduleBrightnessHelper.ScheduleBrightnessState.OFF -> -1f
    }

    val lp = attributes
    lp.screenBrightness = desiredBrightness
    // Reassigning the attributes makes the window apply the change.
    attributes = lp
}
