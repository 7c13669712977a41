package com.galrotro.android.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.contract.RumViewTrackerDefaults

/**
 * Reports the composable as the RUM view [name] while its lifecycle is resumed: started on resume, stopped on pause
 * and when it leaves the composition.
 */
@Composable
fun TrackRumView(name: RumViewName) {
    val key = remember { Any() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, name) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> RumViewTrackerDefaults.rumViewTracker.startView(key, name)
                Lifecycle.Event.ON_PAUSE -> RumViewTrackerDefaults.rumViewTracker.stopView(key, false)
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
            RumViewTrackerDefaults.rumViewTracker.stopView(key, false)
        }
    }
}
