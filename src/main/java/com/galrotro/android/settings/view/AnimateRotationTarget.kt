/*
 * Sets a rotation angle in degrees held in Compose state: 90 when wasShown is false, otherwise 0
 * after a delay.
 */
package com.galrotro.android.settings.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun animateRotationTarget(
    wasShown: MutableState<Boolean>,
    rotationTarget: MutableFloatState,
) {
    if (!wasShown.value) {
        rotationTarget.floatValue = 90f
    } else {
        // If the calling coroutine is cancelled during this wait, the angle is left unchanged.
        delay(500.milliseconds)

        rotationTarget.floatValue = 0f
    }
}
