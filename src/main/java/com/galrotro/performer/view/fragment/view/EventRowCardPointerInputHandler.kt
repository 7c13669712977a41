/*
 * Turns a long press on the element it is attached to into one call to onShowTbdClicked; taps,
 * double taps and presses are detected but do nothing.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class EventRowCardPointerInputHandler(private val onShowTbdClicked: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = { onShowTbdClicked() },
        )
    }
}
