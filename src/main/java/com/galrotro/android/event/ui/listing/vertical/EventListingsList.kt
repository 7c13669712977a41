package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Fades with progress (0.25 gives alpha 0.75) but only blocks touches once progress reaches 1.
 */
fun Modifier.disableWhenMinimized(minimizedPercentage: Float): Modifier {
    val isMinimized = minimizedPercentage >= 1f
    return alpha(1f - minimizedPercentage)
        .pointerInput(isMinimized) {
            if (!isMinimized) return@pointerInput

            awaitPointerEventScope {
                while (true) {
                    // Consume all pointer events while fully minimized
                    awaitPointerEvent(pass = PointerEventPass.Initial).changes.forEach { it.consume() }
                }
            }
        }
}
