package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

internal class EventInfoWindowToolbarState {
    /**
     * Backed by Compose state, so composables reading these recompose on change; all start at
     * zero.
     */
    var collapsedAmount: Int by mutableIntStateOf(0)

    var maxCollapsedAmount: Int by mutableIntStateOf(0)
    var totalHeight: Int by mutableIntStateOf(0)
}
