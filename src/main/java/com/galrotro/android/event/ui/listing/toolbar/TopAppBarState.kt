/*
 * Holds the top app bar's collapsed height as Compose state, Dp.Unspecified until a value is
 * assigned.
 */
package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class TopAppBarState {
    var collapsedHeight: Dp by mutableStateOf(Dp.Unspecified)
}
