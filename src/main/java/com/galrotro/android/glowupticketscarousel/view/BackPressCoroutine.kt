/*
 * A suspend block that runs whatever back action the shared state holds.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class BackPressCoroutine(
    private val onBackState: MutableState<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read on each call, so a replaced handler takes effect.
        onBackState.value.invoke()
    }
}
