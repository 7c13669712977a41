/*
 * Drives a modal bottom sheet toward the value in targetState. A Hidden or non-null target waits
 * for the matching hide or show call, while a null target starts hiding and then reports
 * completion.
 */
package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun CoroutineScope.animateBottomSheetTarget(
    bottomSheetState: ModalBottomSheetState,
    onFinished: () -> Unit,
    targetState: MutableState<ModalBottomSheetValue?>
) {
    when (targetState.value) {
        ModalBottomSheetValue.Hidden -> {
            bottomSheetState.hide()
        }

        // No target: hide the sheet and report completion after a short delay
        null -> {
            // launch runs hide in the receiver scope without waiting for it, so onFinished fires
            // about 40 ms later even if the hide animation is still running.
            launch { bottomSheetState.hide() }
            delay(40.milliseconds)
            onFinished()
        }

        else -> bottomSheetState.show()
    }
}
