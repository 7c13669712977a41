package com.galrotro.android.event.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/**
 * Never returns on its own; loops until the enclosing pointer-input coroutine is cancelled.
 */
internal suspend fun AwaitPointerEventScope.consumePointerEvents() {
    while (true) {
        // Awaits all PointerEvents in the Initial pass for each input change on the screen.
        val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
        pointerEvent.changes.forEach {
            // Consume PointerEvent change to avoid further processing by other event handlers.
            it.consume()
        }
    }
}
