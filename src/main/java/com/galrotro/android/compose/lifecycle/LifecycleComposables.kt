package com.galrotro.android.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Helper for running a block whenever a lifecycle event is fired by the current [LifecycleOwner]. The observer
 * is cleaned up when the Composable leaves the Composition.
 */
@Composable
fun OnLifecycleEvent(action: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // The observer calls the latest action without being re-registered when the caller recomposes
    // with a new lambda.
    val currentAction by rememberUpdatedState(action)
    val currentLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    // Keyed on the owner, so a new owner removes the old observer before one is added to the new
    // lifecycle.
    DisposableEffect(currentLifecycleOwner) {

        val observer = LifecycleEventObserver { owner, event ->
            currentAction(owner, event)
        }

        // Captured once so onDispose removes the observer from the same lifecycle it was added to.
        val lifecycle = currentLifecycleOwner.lifecycle
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
