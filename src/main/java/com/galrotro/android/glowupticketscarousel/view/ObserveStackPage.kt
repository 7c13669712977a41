package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshotFlow

// Forwards every change of the column's scroll position to the stack focus
internal suspend fun observeStackPage(stackFocus: TicketStackFocus, scrollState: ScrollState) {
    // Never completes on its own; the value is a pixel offset, and equal consecutive values are
    // skipped.
    snapshotFlow { scrollState.value }.collect { page -> stackFocus.onCurrentPageScrollChange(page) }
}
