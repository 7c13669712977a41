/*
 * Sets the caller-owned flag to true 300 ms after the enclosing AnimatedContent transition stops
 * running. Nothing is drawn here; the caller reads the flag to show the checkmark.
 */
package com.galrotro.android.transfers.view.compose.summary

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun AnimatedContentScope.TransferSummaryCheckmark(
    checkmarkVisible: MutableState<Boolean>,
) {
    // show the checkmark once the container transition is done
    LaunchedEffect(transition.isRunning) {
        if (!transition.isRunning) {
            // A change of isRunning restarts the effect and cancels this wait.
            delay(300)
            checkmarkVisible.value = true
        }
    }
}
