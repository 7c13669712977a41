package com.galrotro.android.event.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.event.presentation.props.ListingsSheetAnchorTrigger

/**
 * Collapses the listing sheet when the listing sheet is MINIMIZED and the event listing header is tapped
 */
internal suspend fun PointerInputScope.collapseWhenMinimized(
    isSheetMinimized: Boolean,
    moveToAnchor: (ListingsSheetAnchor, ListingsSheetAnchorTrigger?) -> Unit,
) {
    // The flag is read once, so a change only applies when this is relaunched.
    if (!isSheetMinimized) return

    // Handles one tap per gesture, repeating until the pointer-input coroutine is cancelled.
    awaitEachGesture {
        // tap to collapse logic from minimized mode
        collapseOnTap(moveToAnchor)
    }
}
