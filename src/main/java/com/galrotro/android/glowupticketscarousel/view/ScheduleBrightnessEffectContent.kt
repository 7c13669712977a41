/*
 * Composable content lambda that holds a schedule and renders ScheduleBrightnessEffect with it
 * when invoked in composition.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.rally.Schedule

private class ScheduleBrightnessEffectContent(
    private val schedule: Schedule,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScheduleBrightnessEffect(schedule = schedule)
    }
}
