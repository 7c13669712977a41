/*
 * Converts an EventUiToolbarState to and from a Bundle for Compose saveable state. save writes
 * both ints under their property names, and restore reads the same keys into a new state, so the
 * key strings must match.
 */
package com.galrotro.android.event.ui.listing.toolbar

import android.os.Bundle
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object ToolbarStateSaver : Saver<EventUiToolbarState, Bundle> {
    override fun restore(value: Bundle): EventUiToolbarState {
        return EventUiToolbarState().apply {
            // getInt returns 0 for a missing key, which matches the state's initial values.
            filledStateStackedHeight = value.getInt("filledStateStackedHeight")
            overlayBottomMinusBottomPaddingPx = value.getInt("overlayBottomMinusBottomPaddingPx")
        }
    }

    override fun SaverScope.save(value: EventUiToolbarState): Bundle {
        return Bundle().apply {
            putInt("filledStateStackedHeight", value.filledStateStackedHeight)
            putInt("overlayBottomMinusBottomPaddingPx", value.overlayBottomMinusBottomPaddingPx)
        }
    }
}
