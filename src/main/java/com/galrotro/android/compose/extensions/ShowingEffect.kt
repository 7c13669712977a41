package com.galrotro.android.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

/**
 * Reports [showing] to [onShowingChanged] when it enters the composition and each time it changes.
 */
@Composable
fun ShowingEffect(showing: Boolean, onShowingChanged: (Boolean) -> Unit) {
    val callback by rememberUpdatedState(onShowingChanged)
    LaunchedEffect(showing) {
        callback(showing)
    }
}
