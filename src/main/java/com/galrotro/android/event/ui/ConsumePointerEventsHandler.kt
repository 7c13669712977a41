/*
 * Opens a pointer scope that consumes every pointer change and never returns normally.
 */
package com.galrotro.android.event.ui

import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.consumePointerEventsHandler() {
    awaitPointerEventScope {
        consumePointerEvents()
    }
}
