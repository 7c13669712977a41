/*
 * Suspends for three seconds, then hides the controls by setting controlsVisible to false.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun hideControlsAfterDelay(controlsVisible: MutableState<Boolean>) {
    delay(3000L)
    controlsVisible.value = false
}
