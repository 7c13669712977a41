/*
 * Shows the group name for two seconds, then hides it unless it was pinned in the meantime.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun showGroupNameBriefly(
    hasGroupName: Boolean,
    isGroupNameVisible: MutableState<Boolean>,
    isGroupNamePinned: MutableState<Boolean>
) {
    if (hasGroupName) {
        isGroupNameVisible.value = true
        // The pin is cleared first, so only a pin set during the delay keeps the name visible.
        isGroupNamePinned.value = false
        delay(2000.milliseconds)
        if (!isGroupNamePinned.value) {
            isGroupNameVisible.value = false
        }
    }
}
