/*
 * Returns a callback that stores each ScreenBox it receives in screenBox, rebuilt only when that
 * state object changes.
 */
package com.galrotro.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.mapbox.maps.ScreenBox

@Composable
internal fun ScreenBoxUpdater(screenBox: MutableState<ScreenBox?>): (ScreenBox) -> Unit {
    return remember(screenBox) {
        { box -> screenBox.value = box }
    }
}
