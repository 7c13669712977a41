package com.galrotro.android.event.ui

import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * Holds the [trigger] of a requested listings sheet anchor move.
 */
private class PendingAnchorMove(
    val trigger: ListingsSheetAnchorTrigger,
)
